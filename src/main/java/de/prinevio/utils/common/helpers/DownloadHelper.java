package de.prinevio.utils.common.helpers;

import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.nio.channels.Channels;

public class DownloadHelper {
	public static void download(String fromUrl, String toFilePath) throws IOException {
		// Opening the stream creates or truncates the target file before the URL is contacted.
		FileOutputStream fos = new FileOutputStream(toFilePath);
		// transfers at most 16 MiB
		fos.getChannel().transferFrom(Channels.newChannel(new URL(fromUrl).openStream()), 0, 1 << 24);
		fos.close();
	}
}
