// Stand-in for the attendance web service (MobileAttendanceService) and the time service (worldtimeapi.org /api/ip).
package attendancestub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Collections;

import static java.nio.charset.StandardCharsets.UTF_8;

public class AttendanceService {
    static final String PATH = "/MobileAttendanceService/Service.svc/";
    private static final DateTimeFormatter UTC = DateTimeFormatter.ofPattern("uuuu-MM-dd'T'HH:mm:ss.SSSSSSxxx");
    private final Gson gson = new Gson();
    private final AttendanceData data;
    private final HttpServer server, timeServer;

    private AttendanceService(AttendanceData data, int servicePort, int timePort) throws IOException {
        this.data = data;
        timeServer = timePort < 0 ? null : HttpServer.create(new InetSocketAddress("127.0.0.1", timePort), 0);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", servicePort), 0);
        server.createContext(PATH, this::service);
        server.start();
        if (timeServer != null) {
            timeServer.createContext("/api/ip", this::time);
            timeServer.start();
        }
    }

    /** Port 0: any free port; a negative time port: no time service. */
    public static AttendanceService start(int servicePort, int timePort, Path seedFile) throws IOException {
        return new AttendanceService(new AttendanceData(new String(Files.readAllBytes(seedFile), UTF_8)), servicePort, timePort);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** What HR does in the real service: approves the pending device request of that serial. */
    public boolean approveDevice(String serial) {
        return data.approveDevice(serial);
    }

    public void stop() {
        server.stop(0);
        if (timeServer != null) timeServer.stop(0);
    }

    private void service(HttpExchange ex) throws IOException {
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        if (!"POST".equals(ex.getRequestMethod())) {
            send(ex, 405, "{}");
            return;
        }
        Object reply;
        try {
            JsonObject request = gson.fromJson(new String(body, UTF_8), JsonObject.class);
            JsonObject value = request != null && request.has("Value") && request.get("Value").isJsonObject()
                    ? request.getAsJsonObject("Value") : new JsonObject();
            reply = data.call(ex.getRequestURI().getPath().substring(PATH.length()), value);
        } catch (JsonParseException e) {
            send(ex, 400, "{}");
            return;
        } catch (RuntimeException e) {
            reply = AttendanceData.reply(100, String.valueOf(e.getMessage()), null);
        }
        if (reply == null) send(ex, 404, "{}");
        else send(ex, 200, gson.toJson(reply));
    }

    /**
     * This always answers with the current UTC time and only the utc_datetime field. The real
     * worldtimeapi.org /api/ip also returns fields such as datetime, timezone and unixtime for the
     * caller's IP zone.
     */
    private void time(HttpExchange ex) throws IOException {
        ex.getRequestBody().close();
        if (!"GET".equals(ex.getRequestMethod())) send(ex, 405, "{}");
        else send(ex, 200, gson.toJson(Collections.singletonMap("utc_datetime", OffsetDateTime.now(ZoneOffset.UTC).format(UTC))));
    }

    private static void send(HttpExchange ex, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Args: service port (8085), time port (80), seed file (stubs/seed.json). */
    public static void main(String[] args) throws IOException {
        int timePort = args.length > 1 ? Integer.parseInt(args[1]) : 80;
        AttendanceService s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8085, timePort,
                Paths.get(args.length > 2 ? args[2] : "stubs/seed.json"));
        System.out.println("Attendance service stand-in: http://127.0.0.1:" + s.port());
        if (timePort >= 0) System.out.println("Time service stand-in: http://127.0.0.1:" + s.timeServer.getAddress().getPort() + "/api/ip");
    }
}
