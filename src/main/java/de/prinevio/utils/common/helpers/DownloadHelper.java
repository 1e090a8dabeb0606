package de.prinevio.utils.common.helpers;

import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;

public class DownloadHelper {
	public static void download(String fromUrl, String toFilePath) throws IOException {
		// Opening the stream creates or truncates the target file before the URL is contacted.
		try (FileOutputStream fos = new FileOutputStream(toFilePath);
				ReadableByteChannel channel = Channels.newChannel(new URL(fromUrl).openStream())) {
			// transfers at most 16 MiB
			fos.getChannel().transferFrom(channel, 0, 1 << 24);
		}
	}
}
