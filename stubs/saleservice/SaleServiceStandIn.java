/*
 * Stand-in for the shop's sale service, which can't be had here: the web service the app calls at
 * http://<address typed at login>/SaleService/Services/AppServiceUsers.asmx/<method> (see
 * WebAPiClientEndPoints). It answers those methods from sale-service-data.json beside this file
 * (users, shops with their items, members, salesmen and accounts) and keeps the carts and the
 * saved spectacles records in memory.
 */
package saleservice;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SaleServiceStandIn {

    private static final String PREFIX = "/SaleService/Services/AppServiceUsers.asmx/";

    private final Gson gson = new Gson();
    private final JsonObject data;
    private final HttpServer server;
    private final Map<String, Map<String, Integer>> orders = new LinkedHashMap<>();
    private final List<Map<String, String>> specs = new ArrayList<>();

    private SaleServiceStandIn(JsonObject data, HttpServer server) {
        this.data = data;
        this.server = server;
    }

    /** Reads the data file, binds 127.0.0.1 on the port (0 = a free one) and starts serving. */
    public static SaleServiceStandIn start(int port) {
        String file = System.getProperty("saleservice.data", "stubs/saleservice/sale-service-data.json");
        try (Reader reader = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
            JsonObject data = new Gson().fromJson(reader, JsonObject.class);
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            SaleServiceStandIn standIn = new SaleServiceStandIn(data, server);
            server.createContext("/", standIn::handle);
            server.start();
            return standIn;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The spectacles records kept by SLSaveSpecsDetails, each with all its form fields. */
    public synchronized List<Map<String, String>> savedSpecs() {
        return new ArrayList<>(specs);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        JsonObject answer = path.startsWith(PREFIX) ? answer(path.substring(PREFIX.length()), params) : null;
        if (answer == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
        }
        exchange.close();
    }

    private static Map<String, String> parse(String text) {
        Map<String, String> params = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return params;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    private synchronized JsonObject answer(String method, Map<String, String> p) {
        switch (method) {
            case "SLGetShopsFromUserLogin":
                return login(value(p, "UserName"), value(p, "UserPwd"));
            case "SLGetBarcodeDetails":
                for (JsonElement item : list(shop(p), "Items")) {
                    if (item.getAsJsonObject().get("BarCode").getAsString().equals(value(p, "BarCode"))) {
                        JsonObject answer = status(true, "");
                        JsonArray found = new JsonArray();
                        found.add(item(item));
                        answer.add("ProductData", found);
                        return answer;
                    }
                }
                return status(false, "No item found for barcode " + value(p, "BarCode"));
            case "SLGetMembersDetails":
                JsonArray members = new JsonArray();
                for (JsonElement e : list(shop(p), "Members")) {
                    JsonObject member = e.getAsJsonObject();
                    if (matches(member, "MembershipNo", value(p, "MembershipNo")) && matches(member, "FirstName", value(p, "FirstName"))
                            && matches(member, "LastName", value(p, "LastName")) && matches(member, "MobileNo", value(p, "MobileNumber"))) {
                        members.add(member);
                    }
                }
                return members.size() == 0 ? status(false, "No member found") : with(status(true, ""), "Users", members);
            case "SLGetSalemenDetails":
            case "SLGetAccountsDetails":
                String key = method.equals("SLGetSalemenDetails") ? "SalesMen" : "AccountDetails";
                return shop(p) == null ? status(false, "Unknown shop") : with(status(true, ""), key, list(shop(p), key));
            case "SLSaveSpecsDetails":
                String membershipNo = value(p, "MembershipNo");
                for (JsonElement member : list(shop(p), "Members")) {
                    if (!membershipNo.isEmpty() && member.getAsJsonObject().get("MembershipNo").getAsString().equals(membershipNo)) {
                        specs.add(p);
                        return status(true, "");
                    }
                }
                return status(false, membershipNo.isEmpty() ? "No member chosen" : "Unknown member " + membershipNo);
            case "addtocart.php":
                String code = value(p, "product_id");
                if (findItem(code) == null) {
                    return cart("false", "No item with code " + code);
                }
                orders.computeIfAbsent(value(p, "user_id"), k -> new LinkedHashMap<>()).merge(code, 1, Integer::sum);
                return cart("true", "Item added to cart");
            case "getorderlist.php":
                Map<String, Integer> order = orders.get(value(p, "user_id"));
                if (order == null || order.isEmpty()) {
                    return cart("false", "No items in cart");
                }
                JsonArray lines = new JsonArray();
                for (Map.Entry<String, Integer> line : order.entrySet()) {
                    JsonObject item = item(findItem(line.getKey()));
                    item.addProperty("quantity", String.valueOf(line.getValue()));
                    lines.add(item);
                }
                return with(cart("true", ""), "data", lines);
            default:
                return null;
        }
    }

    private JsonObject login(String userName, String password) {
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            if (user.get("UserName").getAsString().equals(userName) && user.get("UserPwd").getAsString().equals(password)) {
                JsonArray shops = new JsonArray();
                for (JsonElement shopCode : user.getAsJsonArray("ShopCodes")) {
                    JsonObject shop = data.getAsJsonObject("shops").getAsJsonObject(shopCode.getAsString());
                    JsonObject item = new JsonObject();
                    item.add("ShopName", shop.get("ShopName"));
                    item.add("UserName", user.get("UserName"));
                    item.add("UserCode", user.get("UserCode"));
                    item.add("ShopCode", shopCode);
                    item.add("GroupCode", shop.get("GroupCode"));
                    shops.add(item);
                }
                return with(with(status(true, ""), "Shops", shops), "BillSeries", user.get("BillSeries"));
            }
        }
        return status(false, "Invalid user name or password");
    }

    /** The shop named by ShopCode when GroupCode is its group too, else null. */
    private JsonObject shop(Map<String, String> p) {
        JsonObject shop = data.getAsJsonObject("shops").getAsJsonObject(value(p, "ShopCode"));
        return shop != null && shop.get("GroupCode").getAsString().equals(value(p, "GroupCode")) ? shop : null;
    }

    private JsonObject findItem(String itemCode) {
        for (Map.Entry<String, JsonElement> shop : data.getAsJsonObject("shops").entrySet()) {
            for (JsonElement item : shop.getValue().getAsJsonObject().getAsJsonArray("Items")) {
                if (item.getAsJsonObject().get("Item_Code").getAsString().equals(itemCode)) {
                    return item.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** A copy of the item as sent to the app, without the barcode that finds it. */
    private static JsonObject item(JsonElement item) {
        JsonObject copy = item.getAsJsonObject().deepCopy();
        copy.remove("BarCode");
        return copy;
    }

    private static JsonArray list(JsonObject shop, String key) {
        return shop == null ? new JsonArray() : shop.getAsJsonArray(key);
    }

    private static boolean matches(JsonObject member, String key, String wanted) {
        return wanted.isEmpty() || member.get(key).getAsString().equalsIgnoreCase(wanted);
    }

    private static String value(Map<String, String> p, String name) {
        String value = p.get(name);
        return value == null ? "" : value.trim();
    }

    private static JsonObject status(boolean status, String errMsg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("Status", status);
        answer.addProperty("ErrMsg", errMsg);
        return answer;
    }

    private static JsonObject cart(String status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        return answer;
    }

    private static JsonObject with(JsonObject answer, String key, JsonElement value) {
        answer.add(key, value);
        return answer;
    }

    public static void main(String[] args) {
        SaleServiceStandIn standIn = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Sale service stand-in listening on http://127.0.0.1:" + standIn.port() + PREFIX);
    }
}
