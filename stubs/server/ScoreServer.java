/*
 * Stand-in for the quiz's score server, which can't be had here. It keeps in memory the scores
 * that Sonuc sends to /risk/kaydet_zeki.php, prints each one, and lists them, highest first, on
 * the page /risk/zekiler.php that Skorlar shows. The app reaches it as its HTTP proxy, so requests
 * come with the server's full address and only their path is read. Runs with the JDK alone:
 *   java stubs/server/ScoreServer.java 8089
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoreServer {

	record Score(String device, String kim, int skor) {
	}

	private static final List<Score> scores = new ArrayList<>();

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/risk/kaydet_zeki.php", ScoreServer::save);
		server.createContext("/risk/zekiler.php", ScoreServer::list);
		server.start();
		System.out.println("Score server stand-in on 127.0.0.1:" + port);
	}

	private static void save(HttpExchange exchange) throws IOException {
		Map<String, String> query = new HashMap<>();
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		Score score;
		try {
			score = new Score(query.get("device"), query.getOrDefault("kim", ""), Integer.parseInt(query.get("skor")));
		} catch (NumberFormatException e) {
			answer(exchange, 400, "text/plain", "skor is not a number");
			return;
		}
		synchronized (scores) {
			scores.add(score);
		}
		System.out.println("saved: device=" + score.device() + " kim=" + score.kim() + " skor=" + score.skor());
		answer(exchange, 200, "text/plain", "ok");
	}

	private static void list(HttpExchange exchange) throws IOException {
		List<Score> sorted;
		synchronized (scores) {
			sorted = new ArrayList<>(scores);
		}
		sorted.sort(Comparator.comparingInt(Score::skor).reversed());
		StringBuilder page = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>Zekiler</title></head><body>\n<h1>Zekiler</h1>\n<ol>\n");
		for (Score score : sorted) {
			page.append("<li>").append(escape(score.kim())).append(" - ").append(score.skor()).append("</li>\n");
		}
		page.append("</ol>\n</body></html>\n");
		answer(exchange, 200, "text/html; charset=utf-8", page.toString());
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	private static void answer(HttpExchange exchange, int status, String type, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
