/*
 * Stand-in for the app's backend API (the real one can't be had here): an https server on this
 * machine that serves the paths of com.solletix.core.library.api.Endpoints under /hs-api/4.5/
 * (the events call also at /events, as it goes to the tracking host, which the storefronts name
 * as this server), answered by StubBackend over a data file (stubs/server/data.json). It serves
 * with the self-signed 127.0.0.1 certificate of stubs/server/stand-in-tls.p12 (password
 * "stand-in"), which the tests' JVM trusts (pom, surefire). The data's image URLs (host
 * images.invalid) are served as ones under this server's /images/, each the plain placeholder
 * stubs/server/placeholder.png.
 *
 * By hand:  java -cp <test classes and gson> com.solletix.stubs.server.StubApiServer [port] [data.json]
 * In tests: try (StubApiServer server = StubApiServer.start()) { server.baseUrl() ... }
 */
package com.solletix.stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/** The HTTP side of the stand-in backend. */
public final class StubApiServer implements AutoCloseable {

  /** The API path prefix that the store configuration's API endpoint ends with. */
  public static final String API_PREFIX = "/hs-api/4.5/";

  /** System property naming the data file; else {@link #DEFAULT_DATA}, relative to the working dir. */
  public static final String DATA_PROPERTY = "stub.server.data";

  public static final String DEFAULT_DATA = "stubs/server/data.json";

  /** The server's key and certificate, relative to the working dir. */
  public static final String TLS_KEYSTORE = "stubs/server/stand-in-tls.p12";

  private static final char[] TLS_PASSWORD = "stand-in".toCharArray();

  /** The placeholder host of the data's image URLs, and the path that serves them here. */
  private static final String DATA_IMAGES = "https://images.invalid/";

  private static final String IMAGES_PREFIX = "/images/";

  /** The image served for every image URL, relative to the working dir. */
  public static final String PLACEHOLDER_IMAGE = "stubs/server/placeholder.png";

  private final HttpsServer server;
  private final StubBackend backend;

  private StubApiServer(HttpsServer server, StubBackend backend) {
    this.server = server;
    this.backend = backend;
  }

  /** Starts on 127.0.0.1 and a free port with the default data file. */
  public static StubApiServer start() throws IOException {
    return start(0, Path.of(System.getProperty(DATA_PROPERTY, DEFAULT_DATA)));
  }

  /** Starts on 127.0.0.1 and the given port (0: a free one) with the data of the given file. */
  public static StubApiServer start(int port, Path dataFile) throws IOException {
    try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
      return start(port, JsonParser.parseReader(reader).getAsJsonObject());
    }
  }

  public static StubApiServer start(int port, JsonObject data) throws IOException {
    InetAddress loopback = InetAddress.getLoopbackAddress();
    HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, port), 0);
    https.setHttpsConfigurator(new HttpsConfigurator(tlsContext()));
    StubBackend backend = new StubBackend(data, loopback.getHostAddress() + ":" + https.getAddress().getPort());
    StubApiServer stub = new StubApiServer(https, backend);
    https.createContext("/", stub::serve);
    https.setExecutor(Executors.newFixedThreadPool(4));
    https.start();
    return stub;
  }

  /** The TLS context of the stand-in certificate; the telemetry stand-in serves with it too. */
  public static SSLContext tlsContext() throws IOException {
    return tlsContext(TLS_KEYSTORE);
  }

  /** The TLS context of a stand-in's PKCS12 key store (the stand-ins' own password). */
  public static SSLContext tlsContext(String keystore) throws IOException {
    try (InputStream in = Files.newInputStream(Path.of(keystore))) {
      KeyStore keys = KeyStore.getInstance("PKCS12");
      keys.load(in, TLS_PASSWORD);
      KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
      keyManagers.init(keys, TLS_PASSWORD);
      SSLContext tls = SSLContext.getInstance("TLS");
      tls.init(keyManagers.getKeyManagers(), null, null);
      return tls;
    } catch (GeneralSecurityException e) {
      throw new IOException("Could not read " + keystore, e);
    }
  }

  /** The API base URL, e.g. {@code https://127.0.0.1:41234/hs-api/4.5/}. */
  public String baseUrl() {
    return "https://127.0.0.1:" + port() + API_PREFIX;
  }

  public int port() {
    return server.getAddress().getPort();
  }

  public StubBackend backend() {
    return backend;
  }

  @Override
  public void close() {
    server.stop(0);
    ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
  }

  private void serve(HttpExchange exchange) throws IOException {
    try (exchange) {
      String rawPath = exchange.getRequestURI().getRawPath();
      String below;
      if (rawPath.startsWith(API_PREFIX)) {
        below = rawPath.substring(API_PREFIX.length());
      } else if (rawPath.equals("/events")) {
        below = "events";
      } else if (rawPath.startsWith(IMAGES_PREFIX)) {
        byte[] image = Files.readAllBytes(Path.of(PLACEHOLDER_IMAGE));
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, image.length);
        exchange.getResponseBody().write(image);
        return;
      } else {
        reply(exchange, new StubBackend.Reply(404, null));
        return;
      }
      List<String> segments = new ArrayList<>();
      for (String segment : below.split("/")) {
        if (!segment.isEmpty()) {
          segments.add(URLDecoder.decode(segment.replace("+", "%2B"), StandardCharsets.UTF_8));
        }
      }
      Map<String, String> headers = new LinkedHashMap<>();
      exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(Locale.ROOT), v.get(0)));
      String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
      StubBackend.Reply reply;
      try {
        reply = backend.handle(new StubBackend.Call(exchange.getRequestMethod(), segments,
            parseQuery(exchange.getRequestURI().getRawQuery()), headers, body));
      } catch (RuntimeException e) {
        // A body the backend could not read (not JSON, missing field) is the client's error.
        JsonObject error = new JsonObject();
        error.addProperty("error", "bad_request");
        error.addProperty("message", String.valueOf(e.getMessage()));
        reply = new StubBackend.Reply(400, error);
      }
      reply(exchange, reply);
    }
  }

  private void reply(HttpExchange exchange, StubBackend.Reply reply) throws IOException {
    if (reply.body() == null) {
      exchange.sendResponseHeaders(reply.status(), -1);
      return;
    }
    String images = "https://127.0.0.1:" + port() + IMAGES_PREFIX;
    byte[] bytes = reply.body().toString().replace(DATA_IMAGES, images).getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    exchange.sendResponseHeaders(reply.status(), bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  /** Decodes {@code a=1&b=x%20y} (a query or a form body); the first value of a name wins. */
  static Map<String, String> parseQuery(String raw) {
    Map<String, String> out = new LinkedHashMap<>();
    if (raw == null || raw.isEmpty()) {
      return out;
    }
    for (String pair : raw.split("&")) {
      int eq = pair.indexOf('=');
      String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
      String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
      out.putIfAbsent(key, value);
    }
    return out;
  }

  /** Arguments: [port, default 8080] [data file, default stubs/server/data.json]. */
  public static void main(String[] args) throws IOException {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
    Path data = Path.of(args.length > 1 ? args[1] : System.getProperty(DATA_PROPERTY, DEFAULT_DATA));
    StubApiServer server = start(port, data);
    System.out.println("Stand-in backend API at " + server.baseUrl() + " (data " + data + ")");
  }
}
