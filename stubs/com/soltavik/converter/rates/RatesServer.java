package com.soltavik.converter.rates;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Stand-in for the rates server that RatesDownloader reads by default (/daily/usd.json), which
 * can't be reached from these machines. It listens on 127.0.0.1 and answers /daily/usd.json with
 * a JSON object built, on each request, from a table file: one currency a line,
 * "CODE NUMERIC_CODE RATE NAME…" (RATE = units of the currency for one US dollar; '#' starts a
 * comment). Each entry gets today's date and the computed inverse rate.
 * Run: java -cp target/classes com.soltavik.converter.rates.RatesServer TABLE [PORT]
 */
public class RatesServer {
    private final HttpServer server;

    /**
     * Starts serving the table; port 0 takes a free port.
     */
    public RatesServer(final File table, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/daily/usd.json", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] body;
                int status = 200;
                try {
                    body = usdJson(table).getBytes("UTF-8");
                } catch (IOException | RuntimeException e) {
                    body = String.valueOf(e).getBytes("UTF-8");
                    status = 500;
                }
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(status, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
    }

    public String getUsdUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/daily/usd.json";
    }

    public void stop() {
        server.stop(0);
    }

    private static String usdJson(File table) throws IOException {
        SimpleDateFormat format = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        String date = format.format(new Date());
        StringBuilder json = new StringBuilder("{");
        BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(table), "UTF-8"));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.replaceAll("#.*", "").trim();
                if (line.isEmpty()) {
                    continue;
                }
                String[] f = line.split("\\s+", 4);
                String code = f[0].toUpperCase(Locale.US);
                BigDecimal rate = new BigDecimal(f[2]);
                BigDecimal inverse = BigDecimal.ONE.divide(rate, 10, RoundingMode.HALF_UP).stripTrailingZeros();
                String name = f.length > 3 ? f[3].replace("\\", "\\\\").replace("\"", "\\\"") : code;
                if (json.length() > 1) {
                    json.append(',');
                }
                json.append('"').append(code.toLowerCase(Locale.US)).append("\":{\"code\":\"").append(code)
                        .append("\",\"alphaCode\":\"").append(code)
                        .append("\",\"numericCode\":\"").append(f[1])
                        .append("\",\"name\":\"").append(name)
                        .append("\",\"rate\":").append(rate.toPlainString())
                        .append(",\"date\":\"").append(date)
                        .append("\",\"inverseRate\":").append(inverse.toPlainString()).append('}');
            }
        } finally {
            reader.close();
        }
        return json.append('}').toString();
    }

    public static void main(String[] args) throws IOException {
        RatesServer server = new RatesServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8089);
        System.out.println("Serving " + args[0] + " at " + server.getUsdUrl());
    }
}
