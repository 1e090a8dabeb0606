/*
 * Starts a local HTTP server that serves one path, downloads that path into a temporary file and
 * compares the contents. It then expects an IOException for a path the server has no handler for.
 */
package de.prinevio.utils.common.helpers;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class DownloadHelperTest {
	
	@Test
	public void downloadWritesWhatTheUrlServesAndFailsWithoutAFile() throws Exception {
		byte[] body = "price list".getBytes(StandardCharsets.UTF_8);
		// Port 0 lets the system choose a free port, which is read back when the base address is
		// built.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/file.txt", exchange -> {
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		Path target = Files.createTempFile("download", ".txt");
		try {
			DownloadHelper.download(base + "/file.txt", target.toString());
			assertEquals("price list", Files.readString(target));
			try {
				// No context matches this path, so the server answers 404.
				DownloadHelper.download(base + "/missing.txt", target.toString());
				// Reached only if the download returned without an exception.
				throw new AssertionError("no IOException for an address without a file");
			} catch (IOException expected) {
			}
		} finally {
			// Runs whether or not the test failed, so the server and the temporary file never
			// outlive the test.
			server.stop(0);
			Files.delete(target);
		}
	}
	
}
