/*
 * Stand-in for the order server at orders.example (and the update host treef.example), which can't
 * be had here. It is a small working replacement written from the app's callers in TrefDBcon: it
 * keeps members, shops, orders, messages and signatures from a plain data file, changes them as the
 * app asks and answers from them, in the server's formats (backtick fields, EUC-KR text).
 *
 * The app reaches it through the JVM's proxy settings (http.proxyHost, http.proxyPort), so a
 * request arrives in absolute form, e.g. "GET http://orders.example/mobile/getSign.asp?id=7".
 *
 * Data file, one record a line ('#' starts a comment):
 *   VERSION yyyyMMdd          the newest app version (getLastUpdt.asp)
 *   APK file                  the update file served at /apk/treef.apk, relative to the data file
 *   USER record               ID`NAME`MANAGER(1/0)`PHONE`SHOP:NAME:RCHA:SCHA:STRT:LAST:SEND`...
 *   SHOP record               ID`SERS`NAME`SIMP
 *   ORDER record              the 28 fields of an order line, as the lists answer it; getRecvNew.asp
 *                             offers an order at status 0, 1 or 2 as new, and one at 8 (cancelled)
 *                             until it is acknowledged (9): the statuses AlarmView draws an alert for
 *   MSG member record         a message for that member, unread; DIVI 1 or 2 as OrdeInfo.ExtMsgs reads
 *   SIGN orderId codes        a stored signature
 */
package orderserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OrderServer {
    private static final Charset EUC_KR = Charset.forName("EUC-KR");
    // Order fields, as OrdeInfo.ExtOrder reads them.
    private static final int ID = 1, RCHA = 3, SCHA = 5, FROM_SHOP = 7, FROM_EMPL = 12,
            TO_SHOP = 14, TO_EMPL = 19, PAYD = 21, PRIC = 23, STAT = 24;

    private final Path dataDir;
    private String version = "";
    private Path apk;
    private final List<String> users = new ArrayList<>();
    private final List<String> shops = new ArrayList<>();
    private final List<String[]> orders = new ArrayList<>();
    private final Map<String, String[]> stages = new HashMap<>();
    private final List<Message> messages = new ArrayList<>();
    private final Map<String, String> signs = new HashMap<>();
    private final List<String> requests = new ArrayList<>();
    private ServerSocket listener;
    private Thread accept;

    private static class Message {
        final String member;
        String[] fields;
        boolean read;

        Message(String member, String record) {
            this.member = member;
            this.fields = record.split("`");
        }
    }

    public OrderServer(Path dataFile) throws IOException {
        dataDir = dataFile.toAbsolutePath().getParent();
        for (String line : Files.readAllLines(dataFile, StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] kv = line.split(" ", 2);
            String rest = kv.length > 1 ? kv[1].trim() : "";
            switch (kv[0]) {
                case "VERSION": version = rest; break;
                case "APK": apk = dataDir.resolve(rest); break;
                case "USER": users.add(rest); break;
                case "SHOP": shops.add(rest); break;
                case "ORDER": orders.add(rest.split("`")); break;
                case "MSG": {
                    String[] mr = rest.split(" ", 2);
                    messages.add(new Message(mr[0], mr[1]));
                    break;
                }
                case "SIGN": {
                    String[] sr = rest.split(" ", 2);
                    signs.put(sr[0], sr.length > 1 ? sr[1] : "");
                    break;
                }
                default: throw new IOException("unknown record: " + line);
            }
        }
    }

    /**
     * Starts on a free port of the loopback address and returns that port. A plain socket server:
     * the app sends its values unencoded, so a request line may hold bytes that stricter HTTP
     * servers refuse.
     */
    public int start() throws IOException {
        listener = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        accept = new Thread(() -> {
            while (!listener.isClosed()) {
                try (Socket s = listener.accept()) {
                    handle(s.getInputStream(), s.getOutputStream());
                } catch (IOException | RuntimeException e) {
                    // a broken request or a closed listener: go on with the next, or end
                }
            }
        }, "order-server-stand-in");
        accept.setDaemon(true);
        accept.start();
        return listener.getLocalPort();
    }

    /** Closes the port; returns once the listener has really let it go. */
    public void stop() throws IOException {
        if (listener != null) listener.close();
        try {
            if (accept != null) accept.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Every request so far, as "name?query" ("getRecvNew.asp?memb=7&shop=..."). */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    public synchronized int status(String orderId) {
        String[] o = order(orderId);
        return o == null ? -1 : Integer.parseInt(o[STAT]);
    }

    public synchronized String sign(String orderId) {
        return signs.getOrDefault(orderId, "");
    }

    /** The member's messages, each as its record line with " (read)" added once it is read. */
    public synchronized List<String> messages(String member) {
        List<String> out = new ArrayList<>();
        for (Message m : messages) {
            if (m.member.equals(member)) out.add(String.join("`", m.fields) + (m.read ? " (read)" : ""));
        }
        return out;
    }

    /** One line of the request head, read as UTF-8. */
    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        for (int b = in.read(); b != -1 && b != '\n'; b = in.read()) {
            if (b != '\r') buf.write(b);
        }
        return buf.toString(StandardCharsets.UTF_8);
    }

    private void handle(InputStream in, OutputStream os) throws IOException {
        // "GET http://orders.example/mobile/getSign.asp?id=7 HTTP/1.1" (GET or POST)
        String target = line(in).split(" ")[1];
        int length = 0;
        for (String h = line(in); !h.isEmpty(); h = line(in)) {
            if (h.toLowerCase().startsWith("content-length:")) length = Integer.parseInt(h.substring(15).trim());
        }
        in.readNBytes(length);
        if (target.startsWith("http://")) target = target.substring(target.indexOf('/', 7));
        int q = target.indexOf('?');
        String path = q < 0 ? target : target.substring(0, q);
        String query = q < 0 ? null : target.substring(q + 1);
        byte[] body;
        int code = 200;
        if (path.equals("/apk/treef.apk")) {
            if (apk != null && Files.exists(apk)) {
                body = Files.readAllBytes(apk);
            } else {
                code = 404;
                body = new byte[0];
            }
        } else if (path.startsWith("/mobile/")) {
            String name = path.substring("/mobile/".length());
            Map<String, String> p = params(query);
            List<String> lines;
            synchronized (this) {
                requests.add(name + (query == null ? "" : "?" + query));
                lines = answer(name, p);
            }
            if (lines == null) {
                code = 404;
                body = new byte[0];
            } else {
                StringBuilder sb = new StringBuilder();
                for (String l : lines) sb.append(l).append("\r\n");
                body = sb.toString().getBytes(EUC_KR);
            }
        } else {
            code = 404;
            body = new byte[0];
        }
        os.write(("HTTP/1.1 " + code + (code == 200 ? " OK" : " Not Found")
                + "\r\nContent-Type: text/plain; charset=EUC-KR\r\nContent-Length: " + body.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        os.write(body);
        os.flush();
    }

    /**
     * Values are kept as the app sends them: unencoded, but saveMsgs encodes its msg (decoded
     * where it is read) and setStat its name (not read).
     */
    private static Map<String, String> params(String query) {
        Map<String, String> p = new LinkedHashMap<>();
        if (query == null) return p;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) p.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        return p;
    }

    private List<String> answer(String name, Map<String, String> p) {
        String memb = p.getOrDefault("memb", "");
        String time = p.getOrDefault("time", "");
        switch (name) {
            case "getMemberInfoEx.asp": {
                String phone = digits(p.getOrDefault("phone", ""));
                for (String u : users) {
                    if (!phone.isEmpty() && digits(u.split("`")[3]).equals(phone)) return List.of(u);
                }
                return List.of();
            }
            case "getRecvAll.asp":
                return orderLines(o -> o[FROM_EMPL].equals(memb) && flag(time, o[RCHA]));
            case "getCashAll.asp":
                return orderLines(o -> o[FROM_EMPL].equals(memb) && flag(time, o[RCHA]) && !o[PAYD].equals("1"));
            case "getSendAll.asp":
                if (time.equals("0")) {
                    return orderLines(o -> (o[FROM_EMPL].equals(memb) || o[TO_EMPL].equals(memb))
                            && !o[STAT].equals("7") && !o[STAT].equals("9"));
                }
                return orderLines(o -> o[TO_EMPL].equals(memb) && flag(time, o[SCHA]));
            case "getAllOrder.asp": {
                String shop = p.getOrDefault("shop", "");
                boolean all = time.equals("0") || time.equals("5");
                if (p.getOrDefault("mode", "").equals("3")) {
                    return orderLines(o -> o[TO_SHOP].equals(shop) && (all || o[SCHA].equals(time)));
                }
                return orderLines(o -> o[FROM_SHOP].equals(shop) && (all || o[RCHA].equals(time)));
            }
            case "getWorkSum1.asp": {
                List<String> out = new ArrayList<>();
                int total = 0, totalCash = 0;
                for (int round = 0; round <= 4; round++) {
                    int count = 0, cash = 0;
                    for (String[] o : orders) {
                        if (o[FROM_EMPL].equals(memb) && Integer.parseInt(o[RCHA]) == round) {
                            count++;
                            if (!o[PAYD].equals("1")) cash += Integer.parseInt(o[PRIC]);
                        }
                    }
                    if (count > 0) out.add(round + "`" + count + "`" + cash);
                    total += count;
                    totalCash += cash;
                }
                out.add("5`" + total + "`" + totalCash);
                return out;
            }
            case "getTrnsSumm.asp": {
                List<String> out = new ArrayList<>();
                for (String s : shops) {
                    String id = s.split("`")[0];
                    int pick = 0, deliver = 0;
                    for (String[] o : orders) {
                        if (o[FROM_SHOP].equals(id) && (time.equals("0") || o[RCHA].equals(time))) pick++;
                        if (o[TO_SHOP].equals(id) && (time.equals("0") || o[SCHA].equals(time))) deliver++;
                    }
                    out.add(s + "`" + pick + "`" + deliver);
                }
                return out;
            }
            case "getOrderStat.asp": {
                String[] o = order(p.get("id"));
                if (o == null) return List.of();
                return List.of(o[STAT] + "`" + String.join("`", stages(o[ID])));
            }
            case "setStat.asp": {
                String[] o = order(p.get("id"));
                if (o == null) return List.of();
                int stat = Integer.parseInt(p.get("stat"));
                o[STAT] = Integer.toString(stat);
                int stage = stat <= 3 ? 0 : stat >= 8 ? 5 : stat - 3;
                stages(o[ID])[stage] = new SimpleDateFormat("HH:mm").format(new Date()) + " " + memb;
                return List.of(String.join("`", o));
            }
            case "setSign.asp":
                signs.put(p.get("id"), p.getOrDefault("sign", ""));
                return List.of("1");
            case "getSign.asp":
                return List.of(signs.getOrDefault(p.get("id"), ""));
            case "getRecvNew.asp": {
                for (String[] o : orders) {
                    int stat = Integer.parseInt(o[STAT]);
                    if (o[FROM_EMPL].equals(memb) && (stat <= 2 || stat == 8)) {
                        String[] line = o.clone();
                        line[0] = "O";
                        return List.of(String.join("`", line));
                    }
                }
                for (Message m : messages) {
                    if (m.member.equals(memb) && !m.read) return List.of(String.join("`", m.fields));
                }
                return List.of();
            }
            case "getMsgs.asp": {
                Message m = message(p.get("id"));
                return m == null ? List.of() : List.of(String.join("`", m.fields));
            }
            case "setMsgRead.asp": {
                Message m = message(p.get("id"));
                if (m == null) return List.of();
                m.read = true;
                return List.of("1");
            }
            case "saveMsgs.asp": {
                // UID`UNAME`UTEL`time`mem`date`time`line`line...`
                String[] f = URLDecoder.decode(p.getOrDefault("msg", ""), StandardCharsets.UTF_8).split("`");
                if (f.length < 8) return List.of();
                int next = 1;
                for (Message m : messages) next = Math.max(next, Integer.parseInt(m.fields[1]) + 1);
                List<String> rec = new ArrayList<>(List.of("1", Integer.toString(next), f[0], f[1], f[5], f[6]));
                rec.addAll(Arrays.asList(f).subList(7, f.length));
                messages.add(new Message(f[4], String.join("`", rec)));
                return List.of("1");
            }
            case "getLastUpdt.asp":
                return List.of(version);
            default:
                return null;
        }
    }

    private interface OrderTest {
        boolean test(String[] o);
    }

    private List<String> orderLines(OrderTest test) {
        List<String> out = new ArrayList<>();
        for (String[] o : orders) {
            if (test.test(o)) out.add(String.join("`", o));
        }
        return out;
    }

    /** time holds one flag a round: char i is round i (0 open, 1-3, 4 next day). */
    private static boolean flag(String time, String round) {
        int r = Integer.parseInt(round);
        return r < time.length() && time.charAt(r) == '1';
    }

    private String[] order(String id) {
        for (String[] o : orders) {
            if (o[ID].equals(id)) return o;
        }
        return null;
    }

    private Message message(String id) {
        for (Message m : messages) {
            if (m.fields[1].equals(id)) return m;
        }
        return null;
    }

    /** redy, noty, pick, trns, send, cncl: when and by whom each step was taken, "-" before. */
    private String[] stages(String orderId) {
        return stages.computeIfAbsent(orderId, k -> new String[] {"-", "-", "-", "-", "-", "-"});
    }

    private static String digits(String phone) {
        return phone.replace(" ", "").replace("-", "");
    }
}
