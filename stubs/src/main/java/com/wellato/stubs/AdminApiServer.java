// Stand-in for the admin API of the Fabric runtime server: rule sets from a seed JSON file, kept in
// memory and served over HTTP in the layout README describes. Arguments: port seedFile
package com.wellato.stubs;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;

public class AdminApiServer {

    static class RuleSetData {
        String name;
        String version;
        Map<String, String> rules;
        Map<String, String> custom = new HashMap<>();
    }

    private final Gson gson = new Gson();
    private final Map<String, List<RuleSetData>> environments;
    private final Map<String, List<Map<String, String>>> updates = new HashMap<>();
    private final HttpServer server;

    public AdminApiServer(int port, Path seedFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(seedFile)) {
            environments = gson.fromJson(reader, new TypeToken<Map<String, List<RuleSetData>>>() { }.getType());
        }
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Listening on port " + new AdminApiServer(Integer.parseInt(args[0]), Path.of(args[1])).getPort());
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int status = 200;
        String answer;
        try {
            answer = gson.toJson(answer(exchange.getRequestMethod(), exchange.getRequestURI().getPath().substring(1).split("/"), body));
        } catch (NoSuchElementException e) {
            status = 404;
            answer = e.getMessage();
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private Object answer(String method, String[] path, String body) {
        List<RuleSetData> ruleSets = found(environments.get(path[0]), "environment " + path[0]);
        if (method.equals("GET") && path.length == 2 && path[1].equals("rulesets")) {
            return Map.of("ruleSetList", ruleSets.stream().map(set -> Map.of("name", set.name, "version", set.version)).toList());
        }
        if (method.equals("GET") && path.length == 3 && path[1].equals("updates")) {
            return Map.of("ruleUpdateStatusList", found(updates.get(path[2]), "updateRequestId " + path[2]));
        }
        if (path.length < 5 || !path[1].equals("rulesets") || !path[4].equals("rules")) {
            throw new NoSuchElementException("No such resource");
        }
        RuleSetData ruleSet = found(ruleSets.stream().filter(set -> set.name.equals(path[2]) && set.version.equals(path[3])).findFirst()
                .orElse(null), "rule set " + path[2] + " version " + path[3]);
        if (method.equals("GET") && path.length == 5) {
            return Map.of("ruleNamesList", new ArrayList<>(ruleSet.rules.keySet()));
        }
        String ruleName = path.length == 7 ? path[5] : "";
        String baseRule = found(ruleSet.rules.get(ruleName), "rule " + ruleName);
        switch (method + " " + path[6]) {
            case "GET base":
                return Map.of("rule", baseRule);
            case "GET custom":
                return Collections.singletonMap("rule", ruleSet.custom.get(ruleName));
            case "PUT custom":
                ruleSet.custom.put(ruleName, body);
                return update(ruleName, "UPDATED");
            case "DELETE custom":
                return update(ruleName, ruleSet.custom.remove(ruleName) != null ? "DELETED" : "NO_CUSTOM_RULE");
            default:
                throw new NoSuchElementException("No such resource");
        }
    }

    private static <T> T found(T value, String what) {
        if (value == null) {
            throw new NoSuchElementException("Unknown " + what);
        }
        return value;
    }

    private Map<String, String> update(String ruleName, String status) {
        String updateRequestId = UUID.randomUUID().toString();
        updates.put(updateRequestId, List.of(Map.of("ruleName", ruleName, "status", status)));
        return Map.of("updateRequestId", updateRequestId);
    }
}
