// Stand-in for the usage server (a server that can't be had): an HTTPS server on this machine, on
// the port of the code's URL. It records each usage report, answers with its more-apps catalogue
// (catalogue.json beside it) and serves the icons in icons/. The code's host name reaches it
// through stubs/usage-server/hosts (the JDK's jdk.net.hosts.file); its certificate is the one in
// the JVM's default key store, which the build makes and the JVM also trusts (see pom.xml).
package com.midedor.localemorepro.host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.SSLContext;

public final class UsageServer {
	public static final File DIR = new File("stubs/usage-server");

	/** The form bodies of the usage reports received, in order. */
	public final List<String> reports = new CopyOnWriteArrayList<String>();
	/** What the report is answered with: the catalogue unless set otherwise. */
	public volatile int status = 200;
	public volatile String answer;
	private final HttpsServer server;

	public UsageServer() throws Exception {
		answer = new String(Files.readAllBytes(new File(DIR, "catalogue.json").toPath()),
				StandardCharsets.UTF_8);
		server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 443), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
		server.createContext("/moreapp/index.php", exchange -> {
			reports.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			reply(exchange, status, answer.getBytes(StandardCharsets.UTF_8));
		});
		server.createContext("/icons/", exchange -> {
			File icon = new File(new File(DIR, "icons"),
					new File(exchange.getRequestURI().getPath()).getName());
			if (icon.isFile()) {
				reply(exchange, 200, Files.readAllBytes(icon.toPath()));
			} else {
				reply(exchange, 404, new byte[0]);
			}
		});
		server.start();
	}

	private static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public void stop() {
		server.stop(0);
	}
}
