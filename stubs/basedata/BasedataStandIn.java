// Stand-in for the byh-doctor-basedata server, which can't be had here. It serves the routes that
// its data file declares, answering from the rows the file holds, on the JDK's HTTP server.
package basedata;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Each route names its method, path, required query parameters, table and shape. Query parameters
 * and body fields (of each element of an array body) select the rows whose same-named column, or
 * the column the route's "map" names, equals them; a list matches any of its values. Shapes: one
 * row, the rows, a page, text (the rows joined by commas) and save (merge the body into the row
 * that the route's key columns pick, or add it). A route's "column" answers that column of the
 * rows instead of the rows.
 */
public class BasedataStandIn {
    private static final ObjectMapper JSON = new ObjectMapper();

    private final Map<String, List<Map<String, Object>>> tables;
    private final List<Map<String, Object>> routes;

    @SuppressWarnings("unchecked")
    private BasedataStandIn(Map<String, Object> data) {
        tables = (Map<String, List<Map<String, Object>>>) data.get("tables");
        routes = (List<Map<String, Object>>) data.get("routes");
    }

    /** Arguments: the port (8089 by default) and the data file (stubs/basedata/basedata.json). */
    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089,
                args.length > 1 ? args[1] : "stubs/basedata/basedata.json");
        System.out.println("byh-doctor-basedata stand-in on port " + server.getAddress().getPort());
    }

    /** Serves the data file's routes on the port (0: a free one) until the server is stopped. */
    @SuppressWarnings("unchecked")
    public static HttpServer start(int port, String dataFile) throws IOException {
        BasedataStandIn standIn = new BasedataStandIn(JSON.readValue(new File(dataFile), Map.class));
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", standIn::handle);
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Map<String, Object> route = routes.stream()
                .filter(r -> method.equals(r.get("method")) && path.equals(r.get("path")))
                .findFirst().orElse(null);
        if (route == null) {
            reply(exchange, 404, "no route " + method + " " + path);
            return;
        }
        Map<String, Object> query = query(exchange.getRequestURI().getRawQuery());
        for (Object name : list(route.get("required"))) {
            if (!query.containsKey(name)) {
                reply(exchange, 400, "required parameter " + name + " is missing");
                return;
            }
        }
        JsonParser parser = JSON.getFactory().createParser(exchange.getRequestBody());
        Object body = parser.nextToken() == null ? null : JSON.readValue(parser, Object.class);
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("code", 200);
        response.put("message", "success");
        response.put("data", answer(route, query, body));
        reply(exchange, 200, JSON.writeValueAsString(response));
    }

    @SuppressWarnings("unchecked")
    private Object answer(Map<String, Object> route, Map<String, Object> query, Object body) {
        List<Map<String, Object>> table = tables.get((String) route.get("table"));
        String column = (String) route.get("column");
        if ("save".equals(route.get("shape"))) {
            Map<String, Object> row = save(table, list(route.get("key")), (Map<String, Object>) body, column);
            return column == null ? row : row.get(column);
        }
        List<Map<String, Object>> criteria = new ArrayList<>();
        for (Object element : body instanceof List ? (List<Object>) body : Collections.singletonList(body)) {
            Map<String, Object> criterion = new LinkedHashMap<>(query);
            if (element != null) {
                criterion.putAll((Map<String, Object>) element);
            }
            criteria.add(criterion);
        }
        Map<String, String> names = route.containsKey("map") ? (Map<String, String>) route.get("map") : Collections.emptyMap();
        Set<String> columns = table.stream().flatMap(row -> row.keySet().stream()).collect(Collectors.toSet());
        List<Object> values = table.stream()
                .filter(row -> criteria.stream().anyMatch(criterion -> selects(criterion, names, columns, row)))
                .map(row -> column == null ? row : row.get(column))
                .distinct()
                .collect(Collectors.toList());
        switch ((String) route.get("shape")) {
            case "one":
                return values.isEmpty() ? null : values.get(0);
            case "text":
                return values.stream().map(String::valueOf).collect(Collectors.joining(","));
            case "page":
                int pageNum = number(criteria.get(0).get("pageNum"), 1);
                int pageSize = number(criteria.get(0).get("pageSize"), 10);
                int from = Math.min((pageNum - 1) * pageSize, values.size());
                Map<String, Object> page = new LinkedHashMap<>();
                page.put("total", values.size());
                page.put("records", values.subList(from, Math.min(from + pageSize, values.size())));
                return page;
            default:
                return values;
        }
    }

    /** Does the row hold every non-null value of the criterion that names one of the table's columns? */
    private static boolean selects(Map<String, Object> criterion, Map<String, String> names,
                                   Set<String> columns, Map<String, Object> row) {
        return criterion.entrySet().stream().allMatch(entry -> {
            String column = names.getOrDefault(entry.getKey(), entry.getKey());
            return entry.getValue() == null || !columns.contains(column) || matches(row.get(column), entry.getValue());
        });
    }

    private static boolean matches(Object cell, Object wanted) {
        if (wanted instanceof List) {
            return ((List<?>) wanted).stream().anyMatch(w -> matches(cell, w));
        }
        if (cell instanceof List) {
            return ((List<?>) cell).stream().anyMatch(c -> matches(c, wanted));
        }
        return String.valueOf(cell).equals(String.valueOf(wanted));
    }

    private static Map<String, Object> save(List<Map<String, Object>> table, List<Object> keys,
                                            Map<String, Object> body, String idColumn) {
        Map<String, Object> row = table.stream()
                .filter(r -> keys.stream().allMatch(key -> body.get(key) != null && matches(r.get(key), body.get(key))))
                .findFirst().orElseGet(() -> {
                    Map<String, Object> added = new LinkedHashMap<>();
                    if (idColumn != null) {
                        added.put(idColumn, table.stream().mapToLong(r -> ((Number) r.get(idColumn)).longValue()).max().orElse(0) + 1);
                    }
                    table.add(added);
                    return added;
                });
        body.forEach((name, value) -> {
            if (value != null) {
                row.put(name, value);
            }
        });
        return row;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> query(String raw) throws UnsupportedEncodingException {
        Map<String, Object> query = new LinkedHashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] nameValue = pair.split("=", 2);
            String value = URLDecoder.decode(nameValue.length > 1 ? nameValue[1] : "", "UTF-8");
            query.merge(URLDecoder.decode(nameValue[0], "UTF-8"), value, (old, added) -> {
                List<Object> all = old instanceof List ? (List<Object>) old : new ArrayList<>(Collections.singletonList(old));
                all.add(added);
                return all;
            });
        }
        return query;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object value) {
        return value == null ? Collections.emptyList() : (List<Object>) value;
    }

    private static int number(Object value, int absent) {
        return value == null ? absent : Integer.parseInt(String.valueOf(value));
    }

    private static void reply(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                (status == 200 ? "application/json" : "text/plain") + ";charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
