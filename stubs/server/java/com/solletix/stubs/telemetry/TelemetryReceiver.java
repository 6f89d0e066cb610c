/*
 * Stand-in for the behaviour-telemetry upload server (the engine's own upload host is a
 * placeholder and can't be had here): an https listener on this machine, with the self-signed
 * 127.0.0.1 certificate of stubs/server/stand-in-tls.p12 that the tests' JVM trusts, that takes the
 * segments that unnamed.RequestDispatcher POSTs (JSON: app_token, env, sdk_version, ids, counters
 * and payload, the segment's samples as gzip then base64 JSON), unpacks each payload and keeps the
 * segments. A request that is no POST, has no app token or has a payload that does not unpack is
 * refused. The engine reaches it through its settings (the device-signal SDK's
 * com.aldabex.mobile.fortersdk.AldabexSettings.endpoint = url()).
 *
 * In tests: try (TelemetryReceiver receiver = TelemetryReceiver.start()) { ... receiver.next(ms) }
 */
package com.solletix.stubs.telemetry;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import com.solletix.stubs.server.StubApiServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

public final class TelemetryReceiver implements AutoCloseable {

  public static final String PATH = "/v1/record";

  private final HttpsServer server;
  private final LinkedBlockingQueue<JsonObject> segments = new LinkedBlockingQueue<>();

  private TelemetryReceiver(HttpsServer server) {
    this.server = server;
  }

  /** Starts on 127.0.0.1 and a free port. */
  public static TelemetryReceiver start() throws IOException {
    HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    server.setHttpsConfigurator(new HttpsConfigurator(StubApiServer.tlsContext()));
    TelemetryReceiver receiver = new TelemetryReceiver(server);
    server.createContext(PATH, receiver::receive);
    server.start();
    return receiver;
  }

  public String url() {
    return "https://127.0.0.1:" + server.getAddress().getPort() + PATH;
  }

  /**
   * The next segment received: the request's fields with its payload unpacked into JSON; null when
   * none arrives in time.
   */
  public JsonObject next(long timeoutMillis) throws InterruptedException {
    return segments.poll(timeoutMillis, TimeUnit.MILLISECONDS);
  }

  private void receive(HttpExchange exchange) throws IOException {
    int status;
    try (Reader body = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
      if (!"POST".equals(exchange.getRequestMethod())) {
        status = 405;
      } else {
        JsonObject segment = JsonParser.parseReader(body).getAsJsonObject();
        JsonElement token = segment.get("app_token");
        if (token == null || token.isJsonNull() || !segment.has("payload")) {
          status = 400;
        } else {
          segment.add("payload", unpack(segment.get("payload").getAsString()));
          segments.add(segment);
          status = 200;
        }
      }
    } catch (RuntimeException | IOException e) {
      status = 400;
    }
    exchange.sendResponseHeaders(status, -1);
    exchange.close();
  }

  /** base64 (with line breaks), then gzip, then JSON. */
  private static JsonElement unpack(String payload) throws IOException {
    byte[] gzipped = Base64.getMimeDecoder().decode(payload);
    try (Reader json = new InputStreamReader(new GZIPInputStream(new ByteArrayInputStream(gzipped)),
        StandardCharsets.UTF_8)) {
      return JsonParser.parseReader(json);
    }
  }

  @Override
  public void close() {
    server.stop(0);
  }
}
