// Stand-in for the app's REST server: a small HTTP server on 127.0.0.1 that answers each API call the app's services make (POST, JSON SearchCriteriaDTO in, {statusCode,message,data} out), computing every answer from one JSON data file (stubs/data.json) and the criteria sent. Not the real server.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.Month;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Paged answers are {pageNumber,recordsPerPage,totalPages,totalElements,content}; an unknown
 * path, a missing invoice or bad criteria answer with the matching HTTP status and
 * {statusCode,message} without data.
 */
public class StubServer {

  private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
  private static final String[] REPORT_STATUSES = {"PRESENT", "LATE", "SHORT_LEAVE", "ABSENT", "LEAVE", "HOLIDAY"};
  private static final String[] REPORT_FIELDS = {"present", "late", "shortLeave", "absent", "leave", "holiday"};

  private final int port;
  private final String dataFile;
  private final Map<String, Function<JsonObject, JsonElement>> routes = new LinkedHashMap<>();
  private JsonObject data;
  private HttpServer http;

  /** An answer other than 200: its status goes both to HTTP and to the envelope. */
  static class ApiError extends RuntimeException {
    private static final long serialVersionUID = 1L;
    final int code;

    ApiError(int code, String message) {
      super(message);
      this.code = code;
    }
  }

  /** port 0 picks a free port (see getPort() after start()). */
  public StubServer(int port, String dataFile) {
    this.port = port;
    this.dataFile = dataFile;
    routes.put("api/attendance/report", this::attendanceReport);
    routes.put("api/attendance/list", c -> page(attendances(c, false).stream().map(this::attendanceOut).collect(Collectors.toList()), c));
    routes.put("api/attendance/summary-by-market", this::summaryByMarket);
    routes.put("api/user/list", this::users);
    routes.put("api/weekend/list", this::weekendRequests);
    routes.put("api/stock/list", c -> stock(c, false));
    routes.put("api/stock/by-sales-center", c -> stock(c, true));
    routes.put("api/order/summary-by-product", this::orderSummaryByProduct);
    routes.put("api/invoice/list", this::invoices);
    routes.put("api/invoice/details", this::invoiceDetails);
  }

  @SuppressWarnings("deprecation") // JsonParser's instance methods: the only ones in Gson 2.8.5
  public synchronized void start() throws IOException {
    if (http != null) return;
    try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
      data = new JsonParser().parse(reader).getAsJsonObject();
    }
    http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    http.createContext("/", this::handle);
    http.start();
  }

  public synchronized void stop() {
    if (http != null) http.stop(0);
    http = null;
  }

  public int getPort() {
    return http != null ? http.getAddress().getPort() : port;
  }

  /** Args: [port (default 8089)] [data file (default stubs/data.json)]. Runs until killed. */
  public static void main(String[] args) throws Exception {
    StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089,
        args.length > 1 ? args[1] : "stubs/data.json");
    server.start();
    Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
    System.out.println("Stub server on http://127.0.0.1:" + server.getPort() + "/ (data: " + server.dataFile + ")");
    Thread.currentThread().join();
  }

  // ---- HTTP ----

  @SuppressWarnings("deprecation")
  private void handle(HttpExchange ex) throws IOException {
    int code = 200;
    JsonObject out;
    try {
      String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
      Function<JsonObject, JsonElement> route = routes.get(path);
      if (route == null) throw new ApiError(404, "Not found");
      if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) throw new ApiError(405, "Method not allowed");
      String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
      JsonElement criteria = body.isBlank() ? new JsonObject() : new JsonParser().parse(body);
      if (!criteria.isJsonObject()) throw new ApiError(400, "Body must be a JSON object");
      out = envelope(200, "OK", route.apply(criteria.getAsJsonObject()));
    } catch (ApiError e) {
      code = e.code;
      out = envelope(code, e.getMessage(), null);
    } catch (RuntimeException e) { // unreadable JSON, a field of the wrong type, a bad date or month
      code = 400;
      out = envelope(code, "Bad request: " + e, null);
    }
    byte[] bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
    ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    ex.sendResponseHeaders(code, bytes.length);
    try (OutputStream os = ex.getResponseBody()) {
      os.write(bytes);
    }
  }

  private static JsonObject envelope(int statusCode, String message, JsonElement payload) {
    JsonObject o = new JsonObject();
    o.addProperty("statusCode", statusCode);
    o.addProperty("message", message);
    if (payload != null) o.add("data", payload);
    return o;
  }

  // ---- shared helpers: criteria, dates, paging, data look-ups ----

  private static JsonElement get(JsonObject o, String key) {
    JsonElement e = o == null ? null : o.get(key);
    return e == null || e.isJsonNull() ? null : e;
  }

  private static Long lng(JsonObject o, String key) {
    JsonElement e = get(o, key);
    return e == null ? null : e.getAsLong();
  }

  private static Integer integer(JsonObject o, String key) {
    JsonElement e = get(o, key);
    return e == null ? null : e.getAsInt();
  }

  private static Boolean bool(JsonObject o, String key) {
    JsonElement e = get(o, key);
    return e == null ? null : e.getAsBoolean();
  }

  private static String str(JsonObject o, String key) {
    JsonElement e = get(o, key);
    return e == null ? null : e.getAsString();
  }

  private static JsonObject obj(JsonObject o, String key) {
    JsonElement e = get(o, key);
    return e == null ? null : e.getAsJsonObject();
  }

  /** The "yyyy-MM-dd" prefix of a date or date-time; null for null or blank. */
  private static LocalDate date(String s) {
    if (s == null || s.isBlank()) return null;
    return LocalDate.parse(s.length() > 10 ? s.substring(0, 10) : s);
  }

  /** Whether the date of {@code when} lies in the criteria's [fromDate, toDate]; each bound optional. */
  private static boolean inDates(String when, JsonObject c) {
    LocalDate d = date(when), from = date(str(c, "fromDate")), to = date(str(c, "toDate"));
    if (d == null) return from == null && to == null;
    return (from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to));
  }

  /** Page pageNumber (0-based) of recordsPerPage items; without recordsPerPage everything is page 0. */
  private static JsonObject page(List<? extends JsonElement> items, JsonObject c) {
    int n = items.size();
    Integer rpp = integer(c, "recordsPerPage"), pn = integer(c, "pageNumber");
    boolean paged = rpp != null && rpp > 0;
    int size = paged ? rpp : Math.max(n, 1);
    int number = paged && pn != null && pn > 0 ? pn : 0;
    JsonArray content = new JsonArray();
    long first = (long) number * size;
    for (long i = first; i < Math.min(n, first + size); i++) content.add(items.get((int) i));
    JsonObject o = new JsonObject();
    o.addProperty("pageNumber", number);
    o.addProperty("recordsPerPage", size);
    o.addProperty("totalPages", Math.max(1, (n + size - 1) / size));
    o.addProperty("totalElements", n);
    o.add("content", content);
    return o;
  }

  private List<JsonObject> all(String name) {
    List<JsonObject> list = new ArrayList<>();
    JsonArray array = data.getAsJsonArray(name);
    if (array != null) array.forEach(e -> list.add(e.getAsJsonObject()));
    return list;
  }

  private JsonObject find(String name, Long id) {
    if (id == null) return null;
    return all(name).stream().filter(o -> id.equals(lng(o, "id"))).findFirst().orElse(null);
  }

  /** A copy of the given fields of o. */
  private static JsonObject pick(JsonObject o, String... keys) {
    JsonObject r = new JsonObject();
    for (String k : keys) if (o != null && o.has(k)) r.add(k, o.get(k).deepCopy());
    return r;
  }

  /** The record `id` of collection `name` cut to the given fields; {id} alone if there is none. */
  private JsonObject ref(String name, Long id, String... keys) {
    JsonObject found = find(name, id);
    if (found != null) return pick(found, keys);
    JsonObject r = new JsonObject();
    r.addProperty("id", id);
    return r;
  }

  /** userId, teamId and regionId (through the user's market) of the criteria, each optional. */
  private boolean userMatches(Long userId, JsonObject c) {
    Long wanted = lng(c, "userId"), team = lng(c, "teamId"), region = lng(c, "regionId");
    JsonObject user = find("users", userId);
    if (wanted != null && !wanted.equals(userId)) return false;
    if (team != null && (user == null || !team.equals(lng(user, "teamId")))) return false;
    JsonObject market = user == null ? null : find("markets", lng(user, "marketId"));
    return region == null || market != null && region.equals(lng(market, "regionId"));
  }

  // ---- attendance ----

  /** The attendance records matching status, dates and user/team/region (only IN records if inOnly). */
  private List<JsonObject> attendances(JsonObject c, boolean inOnly) {
    String status = str(c, "status") == null ? "ALL" : str(c, "status").toUpperCase();
    if (!List.of("ALL", "PENDING", "APPROVED", "REJECTED").contains(status)) throw new ApiError(400, "Unknown status " + status);
    return all("attendances").stream().filter(a -> {
      Boolean approved = bool(a, "isApproved");
      boolean statusOk = status.equals("ALL") || status.equals("PENDING") && approved == null
          || status.equals("APPROVED") && Boolean.TRUE.equals(approved) || status.equals("REJECTED") && Boolean.FALSE.equals(approved);
      return statusOk && (!inOnly || "IN".equals(str(a, "attendanceType")))
          && inDates(str(a, "attendanceTime"), c) && userMatches(lng(obj(a, "createdBy"), "id"), c);
    }).collect(Collectors.toList());
  }

  private JsonObject attendanceOut(JsonObject a) {
    JsonObject o = a.deepCopy();
    o.add("createdBy", ref("users", lng(obj(a, "createdBy"), "id"), "id", "name", "code"));
    o.add("shift", ref("shifts", lng(obj(a, "shift"), "id"), "id", "name"));
    if (!o.has("isApproved")) o.add("isApproved", JsonNull.INSTANCE);
    return o;
  }

  private JsonElement attendanceReport(JsonObject c) {
    int[] counts = new int[REPORT_STATUSES.length];
    for (JsonObject a : attendances(c, true)) {
      int i = List.of(REPORT_STATUSES).indexOf(str(a, "reportStatus"));
      if (i >= 0) counts[i]++;
    }
    JsonObject o = new JsonObject();
    for (int i = 0; i < counts.length; i++) o.addProperty(REPORT_FIELDS[i], counts[i]);
    return o;
  }

  private JsonElement summaryByMarket(JsonObject c) {
    Long region = lng(c, "regionId");
    JsonArray rows = new JsonArray();
    for (JsonObject market : all("markets")) {
      if (region != null && !region.equals(lng(market, "regionId"))) continue;
      Set<Long> users = all("users").stream().filter(u -> Objects.equals(lng(u, "marketId"), lng(market, "id")))
          .map(u -> lng(u, "id")).collect(Collectors.toSet());
      long attended = all("attendances").stream()
          .filter(a -> "IN".equals(str(a, "attendanceType")) && inDates(str(a, "attendanceTime"), c))
          .map(a -> lng(obj(a, "createdBy"), "id")).filter(users::contains).distinct().count();
      JsonObject row = new JsonObject();
      row.add("market", pick(market, "id", "name"));
      row.addProperty("userCount", users.size());
      row.addProperty("attendedCount", attended);
      rows.add(row);
    }
    return rows;
  }

  private JsonElement users(JsonObject c) {
    return page(all("users").stream().filter(u -> userMatches(lng(u, "id"), c))
        .map(u -> pick(u, "id", "name", "code", "userRole")).collect(Collectors.toList()), c);
  }

  // ---- weekend requests ----

  private JsonElement weekendRequests(JsonObject c) {
    String monthName = str(c, "month");
    Month month = monthName == null || monthName.isBlank() ? null
        : monthName.trim().matches("\\d+") ? Month.of(Integer.parseInt(monthName.trim())) : Month.valueOf(monthName.trim().toUpperCase());
    Integer year = integer(c, "year");
    Long user = lng(c, "userId");
    return page(all("weekendRequests").stream().filter(w -> {
      LocalDate d = date(str(w, "effectiveFrom"));
      return (month == null || d != null && d.getMonth() == month) && (year == null || d != null && d.getYear() == year)
          && (user == null || user.equals(lng(obj(w, "user"), "id")));
    }).map(w -> {
      JsonObject o = w.deepCopy();
      o.add("user", ref("users", lng(obj(w, "user"), "id"), "id", "name", "code"));
      return o;
    }).collect(Collectors.toList()), c);
  }

  // ---- stock ----

  private JsonElement stock(JsonObject c, boolean bySalesCenter) {
    Long center = lng(c, "salesCenterId");
    if (bySalesCenter && center == null) throw new ApiError(400, "salesCenterId is required");
    return page(all("stock").stream().filter(s -> !bySalesCenter || center.equals(lng(s, "salesCenterId"))).map(s -> {
      JsonObject o = new JsonObject();
      o.addProperty("id", lng(s, "id"));
      o.add("product", ref("products", lng(s, "productId"), "id", "name", "code"));
      o.addProperty("quantity", s.get("quantity").getAsDouble());
      o.add("salesCenter", ref("salesCenters", lng(s, "salesCenterId"), "id", "name"));
      return o;
    }).collect(Collectors.toList()), c);
  }

  // ---- orders ----

  /** Quantity and amount per product over the matching orders' lines, by product id. */
  private JsonElement orderSummaryByProduct(JsonObject c) {
    Boolean approve = bool(c, "approveFilter");
    Long chemist = lng(c, "chemistId");
    Set<Long> markets = new HashSet<>();
    JsonElement marketList = get(c, "marketIdList");
    if (marketList != null) marketList.getAsJsonArray().forEach(e -> markets.add(e.getAsLong()));
    TreeMap<Long, double[]> sums = new TreeMap<>();
    for (JsonObject order : all("orders")) {
      if (!inDates(str(order, "orderDate"), c) || approve != null && !approve.equals(bool(order, "approved"))
          || !markets.isEmpty() && !markets.contains(lng(order, "marketId"))
          || chemist != null && !chemist.equals(lng(order, "chemistId"))) continue;
      for (JsonElement e : order.getAsJsonArray("lines")) {
        JsonObject line = e.getAsJsonObject();
        double[] sum = sums.computeIfAbsent(lng(line, "productId"), k -> new double[2]);
        sum[0] += line.get("quantity").getAsDouble();
        sum[1] += line.get("amount").getAsDouble();
      }
    }
    List<JsonObject> rows = new ArrayList<>();
    sums.forEach((productId, sum) -> {
      JsonObject o = new JsonObject();
      o.addProperty("id", productId);
      o.add("product", ref("products", productId, "id", "name"));
      o.addProperty("orderQuantity", sum[0]);
      o.addProperty("orderAmount", sum[1]);
      rows.add(o);
    });
    return page(rows, c);
  }

  // ---- invoices ----

  private JsonElement invoices(JsonObject c) {
    Long chemist = lng(c, "chemistId");
    return page(all("invoices").stream()
        .filter(i -> inDates(str(i, "createdAt"), c) && (chemist == null || chemist.equals(lng(obj(i, "chemist"), "id"))))
        .map(i -> {
          JsonObject o = pick(i, "id", "code");
          o.addProperty("name", str(obj(i, "chemist"), "name"));
          LocalDate d = date(str(i, "createdAt"));
          o.addProperty("date", d == null ? null : d.toString());
          o.addProperty("amount", i.get("netPayable").getAsDouble());
          return o;
        }).collect(Collectors.toList()), c);
  }

  private JsonElement invoiceDetails(JsonObject c) {
    JsonObject invoice = find("invoices", lng(c, "id"));
    if (invoice == null) throw new ApiError(404, "Invoice not found");
    return invoice.deepCopy();
  }
}
