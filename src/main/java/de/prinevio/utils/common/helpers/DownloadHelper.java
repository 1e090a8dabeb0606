package de.prinevio.utils.common.helpers;

import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;

public class DownloadHelper {
	public static void download(String fromUrl, String toFilePath) throws IOException {
		URLConnection connection = new URL(fromUrl).openConnection();
		// Opening the stream creates or truncates the target file before the URL is contacted.
		try (FileOutputStream fos = new FileOutputStream(toFilePath);
				ReadableByteChannel channel = Channels.newChannel(connection.getInputStream())) {
			// transfers at most 16 MiB
			fos.getChannel().transferFrom(channel, 0, 1 << 24);
		} catch (IOException e) {
			// An HTTP error response keeps its socket open until the connection is disconnected.
			if (connection instanceof HttpURLConnection) ((HttpURLConnection) connection).disconnect();
			throw e;
		}
	}
}
