/*
 * Stand-in for the device-signal SDK's servers (com.aldabex), which can't be had here: one https
 * listener on this machine that serves the SDK's remote configuration (GET /v1/config, the
 * features of the site from the data file stubs/server/aldabex.json, with the event API URLs
 * pointed at this listener) and receives its events (POST or GET on /v1/connect, /v1/data and
 * /v1/error). The SDK only talks to https hosts of its own domain: the tests' JVM maps
 * config.aldabex.com and api.aldabex.com to 127.0.0.1 (stubs/server/hosts, jdk.net.hosts.file),
 * this listener shows the stand-in certificate for those names (stubs/server/aldabex-tls.p12,
 * password "stand-in"), which the JVM trusts, and the system property aldabex.configUrl tells the
 * SDK the listener's port.
 *
 * By hand:  java -cp <test classes and gson> com.solletix.stubs.aldabex.StubAldabexServer [port]
 * In tests: try (StubAldabexServer server = StubAldabexServer.start()) { server.events() ... }
 */
package com.solletix.stubs.aldabex;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solletix.stubs.server.StubApiServer;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;


public final class StubAldabexServer implements AutoCloseable {

  public static final String DATA_FILE = "stubs/server/aldabex.json";
  public static final String TLS_KEYSTORE = "stubs/server/aldabex-tls.p12";
  /** The system property through which the SDK finds the configuration server. */
  public static final String CONFIG_URL_PROPERTY = "aldabex.configUrl";

  private static final String[] EVENT_ROUTES = {"/v1/connect", "/v1/data", "/v1/error"};

  private final HttpsServer server;
  private final JsonObject sites;
  private final List<JsonObject> events = new ArrayList<>();
  private final AtomicInteger refusals = new AtomicInteger();
  private volatile String refusedType;
  private final AtomicInteger refused = new AtomicInteger();

  private StubAldabexServer(HttpsServer server, JsonObject sites) {
    this.server = server;
    this.sites = sites;
  }

  /** Starts on a free port with the default data file and points the SDK at it. */
  public static StubAldabexServer start() throws IOException {
    StubAldabexServer stub = start(0, Path.of(DATA_FILE));
    System.setProperty(CONFIG_URL_PROPERTY, stub.configUrl());
    return stub;
  }

  public static StubAldabexServer start(int port, Path dataFile) throws IOException {
    JsonObject data;
    try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
      data = JsonParser.parseReader(reader).getAsJsonObject();
    }
    HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    https.setHttpsConfigurator(new HttpsConfigurator(StubApiServer.tlsContext(TLS_KEYSTORE)));
    StubAldabexServer stub = new StubAldabexServer(https, data.getAsJsonObject("sites"));
    https.createContext("/", stub::serve);
    https.setExecutor(Executors.newFixedThreadPool(4));
    https.start();
    return stub;
  }

  public int port() {
    return server.getAddress().getPort();
  }

  public String configUrl() {
    return "https://config.aldabex.com:" + port() + "/v1/config";
  }

  /** The events received so far, oldest first: the route, the headers the SDK sets and the body. */
  public synchronized List<JsonObject> events() {
    return new ArrayList<>(events);
  }

  /** The next {@code count} requests with events of the type are answered 503, as by an overloaded server. */
  public void refuse(String type, int count) {
    refusedType = type;
    refusals.set(count);
  }

  /** How many event requests were refused so far. */
  public int refused() {
    return refused.get();
  }

  @Override
  public void close() {
    server.stop(0);
    ((ExecutorService) server.getExecutor()).shutdownNow();
  }

  private void serve(HttpExchange exchange) throws IOException {
    try (exchange) {
      URI uri = exchange.getRequestURI();
      String path = uri.getPath();
      if (path.equals("/v1/config")) {
        JsonElement features = sites.get(query(uri).getOrDefault("siteId", ""));
        if (features == null) {
          respond(exchange, 404, "{\"error\":\"unknown site\"}");
        } else {
          respond(exchange, 200, configuration(features.getAsJsonArray()).toString());
        }
        return;
      }
      for (String route : EVENT_ROUTES) {
        if (path.equals(route)) {
          receive(exchange, route, uri);
          return;
        }
      }
      respond(exchange, 404, "{\"error\":\"no such path\"}");
    }
  }

  /** The site's features, with the event API URLs of the global configuration pointed here. */
  private JsonArray configuration(JsonArray features) {
    JsonArray copy = features.deepCopy();
    for (JsonElement feature : copy) {
      JsonObject object = feature.getAsJsonObject();
      if (object.get("featureName").getAsString().equals("globalConfiguration")) {
        JsonObject overrides = object.getAsJsonObject("keysOverride");
        overrides.addProperty("BASE_API_URL", "https://api.aldabex.com:" + port() + "/v1");
        overrides.addProperty("ERROR_REPORTING_API_URL", "https://api.aldabex.com:" + port() + "/v1/error");
      }
    }
    return copy;
  }

  private void receive(HttpExchange exchange, String route, URI uri) throws IOException {
    String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    JsonObject payload = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
    if (body.isEmpty()) {
      query(uri).forEach((key, value) -> payload.add(key, parseOrString(value)));
    }
    JsonElement type = payload.get("type");
    if (type != null && type.getAsString().equals(refusedType) && refusals.getAndUpdate(left -> Math.max(0, left - 1)) > 0) {
      refused.incrementAndGet();
      respond(exchange, 503, "{\"error\":\"try again\"}");
      return;
    }
    JsonObject event = new JsonObject();
    event.addProperty("route", route);
    JsonObject headers = new JsonObject();
    exchange.getRequestHeaders().forEach((name, values) -> {
      if (name.toLowerCase().startsWith("x-aldabex-")) {
        headers.addProperty(name.toLowerCase(), values.get(0));
      }
    });
    event.add("headers", headers);
    event.add("body", payload);
    synchronized (this) {
      events.add(event);
    }
    respond(exchange, 200, "{\"status\":\"ok\"}");
  }

  private static JsonElement parseOrString(String value) {
    try {
      return JsonParser.parseString(value);
    } catch (RuntimeException e) {
      return new com.google.gson.JsonPrimitive(value);
    }
  }

  private static Map<String, String> query(URI uri) {
    Map<String, String> query = new HashMap<>();
    String raw = uri.getRawQuery();
    if (raw != null) {
      for (String pair : raw.split("&")) {
        int equals = pair.indexOf('=');
        if (equals > 0) {
          query.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
              URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
        }
      }
    }
    return query;
  }

  private static void respond(HttpExchange exchange, int status, String body) throws IOException {
    byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    exchange.sendResponseHeaders(status, bytes.length);
    exchange.getResponseBody().write(bytes);
  }

  public static void main(String[] args) throws IOException {
    StubAldabexServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0, Path.of(DATA_FILE));
    System.out.println("Aldabex stand-in at " + server.configUrl());
  }
}
