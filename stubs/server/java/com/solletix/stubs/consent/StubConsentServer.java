/*
 * Stand-in for the consent service of the consent UI library (com.lansano.otpublishers.headless),
 * which can't be had here: an HTTP server on this machine that answers GET /consent/v1/banner,
 * /consent/v1/preference-center and /consent/v1/vendor-list with that section of its data file
 * (stubs/server/consent.json); anything else is 404. The library reaches it through the address
 * the host gives OTPublishersHeadlessSDK.loadConsentData (its OT_CMP_SERVICE_URL setting).
 *
 * By hand:  java -cp <test classes and gson> com.solletix.stubs.consent.StubConsentServer [port] [consent.json]
 * In tests: try (StubConsentServer server = StubConsentServer.start()) { server.baseUrl() ... }
 */
package com.solletix.stubs.consent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/** The consent service's data over HTTP, one section a path. */
public final class StubConsentServer implements AutoCloseable {

  public static final String PREFIX = "/consent/v1/";

  public static final String DEFAULT_DATA = "stubs/server/consent.json";

  private final HttpServer server;
  private final JsonObject data;

  private StubConsentServer(HttpServer server, JsonObject data) {
    this.server = server;
    this.data = data;
  }

  /** Starts on 127.0.0.1 and a free port with the default data file. */
  public static StubConsentServer start() throws IOException {
    return start(0, Path.of(DEFAULT_DATA));
  }

  public static StubConsentServer start(int port, Path dataFile) throws IOException {
    JsonObject data;
    try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
      data = JsonParser.parseReader(reader).getAsJsonObject();
    }
    HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    StubConsentServer stub = new StubConsentServer(http, data);
    http.createContext("/", stub::serve);
    http.start();
    return stub;
  }

  /** The service address to give the library, e.g. {@code http://127.0.0.1:41234/consent/v1}. */
  public String baseUrl() {
    return "http://127.0.0.1:" + server.getAddress().getPort() + PREFIX.substring(0, PREFIX.length() - 1);
  }

  @Override
  public void close() {
    server.stop(0);
  }

  private void serve(HttpExchange exchange) throws IOException {
    try (exchange) {
      String path = exchange.getRequestURI().getPath();
      JsonElement section = path.startsWith(PREFIX) && "GET".equals(exchange.getRequestMethod())
          ? data.get(path.substring(PREFIX.length())) : null;
      if (section == null) {
        exchange.sendResponseHeaders(404, -1);
        return;
      }
      byte[] bytes = section.toString().getBytes(StandardCharsets.UTF_8);
      exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
      exchange.sendResponseHeaders(200, bytes.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(bytes);
      }
    }
  }

  /** Arguments: [port, default 8081] [data file, default stubs/server/consent.json]. */
  public static void main(String[] args) throws IOException {
    StubConsentServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8081,
        Path.of(args.length > 1 ? args[1] : DEFAULT_DATA));
    System.out.println("consent stand-in at " + server.baseUrl());
  }
}
