// A local stand-in for the carrier's account web site, used by the start and by tests: a JDK-only HTTP
// server on 127.0.0.1 (free port) holding the seed accounts of accounts.properties as live state. It
// checks the login form and the session cookie, renders the account pages from the state with the
// markup that prirevex.api.PrirevexApi's parsers read, applies toggles and voicemail deletes to the
// state, and serves voicemail audio (a silent WAV made from the message length).
package accountsite;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class AccountSite {

    /** One section of the account page's usage (local or roaming); every value must be non-blank. */
    public static final class Usage {
        public String calls = "0s", callsMoney = "0,00 €", sms = "0", smsMoney = "0,00 €", dataUsed = "0MB",
                dataMax = "0GB", dataMoney = "0,00 €", mms = "0", mmsMoney = "0,00 €";
    }

    /** A row of the usage-details page; type "SMS"/"MMS" goes to the second table; start "dd/MM/yy, HH:mm:ss". */
    public static final class Row {
        public String country, type, number, start, quantity, price;

        public Row(String country, String type, String number, String start, String quantity, String price) {
            this.country = country; this.type = type; this.number = number;
            this.start = start; this.quantity = quantity; this.price = price;
        }
    }

    /** A voicemail message; date "dd/MM/yyyy HH:mm", length "m:ss"; the page shows "date - length". */
    public static final class Message {
        public String id, sender, date, length;
        public boolean isNew;
        public byte[] audio;

        public Message(String id, String sender, String date, String length, boolean isNew) {
            this.id = id; this.sender = sender; this.date = date; this.length = length; this.isNew = isNew;
            this.audio = wav(seconds(length));
        }
    }

    /** The live state of one account; a test may change any field and the next page shows it. */
    public static final class Account {
        public String id = "", password = "", name = "", phone = "", credit = "", offerEnd = "";
        public final Usage local = new Usage(), roaming = new Usage();
        public final List<Row> rows = new ArrayList<>();
        /** Options page items 1, 2, 5, 6 (keys as the app's toggle URLs name them). */
        public final Map<String, Boolean> options = flags("fattura-dettagliata", "elenco", "consenso-di-marketing", "segreteria-visiva");
        /** Services page items 0-5. */
        public final Map<String, Boolean> services = flags("block_anonymous", "voicemail_roaming", "block_redirect",
                "absent_subscriber", "speed_dial", "filter_rules");
        public String ceilingPrice = "", ceilingWarning = "";
        /** Data-ceiling page items 1-3. */
        public final Map<String, Boolean> ceiling = flags("fairuse", "billing", "roaming");
        public String payNumbersPrice = "";
        /** Pay-numbers page items 1-2. */
        public final Map<String, Boolean> payNumbers = flags("premium", "bank");
        public String seaPrice = "", seaWarning = "";
        public boolean seaRoaming;
        public String planName = "", planStart = "", planUrl = "";
        /** Five {title, href}: general conditions, prices, privacy, services, contract summary. */
        public final List<String[]> conditions = new ArrayList<>();
        public String address = "", payment = "", email = "";
        public final List<Message> messages = new ArrayList<>();
        /** When set, every toggle leaves the state as it is and answers this text in .flash-error. */
        public String toggleError;

        public Message message(String msgId) {
            for (Message m : messages) if (m.id.equals(msgId)) return m;
            return null;
        }
    }

    private static final Map<String, String> TITLES = Map.ofEntries(
            Map.entry("fattura-dettagliata", "Fattura dettagliata"), Map.entry("elenco", "Pubblicazione negli elenchi"),
            Map.entry("consenso-di-marketing", "Consenso alle comunicazioni commerciali"),
            Map.entry("segreteria-visiva", "Segreteria visiva"), Map.entry("block_anonymous", "Blocco dei numeri sconosciuti"),
            Map.entry("voicemail_roaming", "Segreteria all'estero"), Map.entry("block_redirect", "Protezione dal trasferimento di chiamata"),
            Map.entry("absent_subscriber", "Avviso di utente non raggiungibile"), Map.entry("speed_dial", "Blocco della selezione rapida"),
            Map.entry("filter_rules", "Filtro chiamate, SMS e MMS"), Map.entry("fairuse", "Superamento della soglia in Italia"),
            Map.entry("billing", "Superamento della soglia di spesa"), Map.entry("roaming", "Superamento della soglia in roaming"),
            Map.entry("premium", "Numeri a sovrapprezzo"), Map.entry("bank", "Servizi a pagamento su conto"));
    private static final SecureRandom RANDOM = new SecureRandom();

    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, String> sessions = new ConcurrentHashMap<>(); // sid -> userId, "" = not logged in
    private final Map<String, String> autologTokens = new ConcurrentHashMap<>(); // jwt -> userId
    /** The line that the mobile network identifies (auto-login); null = not on the carrier's mobile network. */
    public volatile String mobileLine;
    private HttpServer server;
    private ExecutorService pool;

    /** Loads the seed accounts and starts serving on 127.0.0.1 on a free port. */
    public static AccountSite start() {
        AccountSite site = new AccountSite();
        try (InputStream in = AccountSite.class.getResourceAsStream("accounts.properties")) {
            Properties p = new Properties();
            p.load(new InputStreamReader(in, UTF_8));
            for (String id : p.getProperty("accounts").split(",")) site.accounts.put(id.trim(), load(p, id.trim()));
            System.setProperty("sun.net.httpserver.nodelay", "true"); // no 40 ms Nagle/delayed-ACK stall per page
            site.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        site.pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "account-site"); t.setDaemon(true); return t; });
        site.server.setExecutor(site.pool);
        site.server.createContext("/", site::handle);
        site.server.start();
        return site;
    }

    public String baseUrl() { return "http://127.0.0.1:" + server.getAddress().getPort(); }

    public void stop() { server.stop(0); pool.shutdownNow(); }

    public Account account(String userId) { return accounts.get(userId); }

    /** Ends every login: the next page without a new login renders the login page. */
    public void expireSessions() { sessions.replaceAll((sid, user) -> ""); }

    private static Account load(Properties p, String id) {
        Account a = new Account();
        a.id = id;
        try {
            for (var f : Account.class.getFields())
                if (f.getType() == String.class) f.set(a, p.getProperty(id + "." + f.getName(), (String) f.get(a)));
            for (var f : Usage.class.getFields()) {
                f.set(a.local, p.getProperty(id + ".local." + f.getName(), (String) f.get(a.local)));
                f.set(a.roaming, p.getProperty(id + ".roaming." + f.getName(), (String) f.get(a.roaming)));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        a.seaRoaming = Boolean.parseBoolean(p.getProperty(id + ".seaRoaming"));
        for (Map<String, Boolean> m : List.of(a.options, a.services, a.ceiling, a.payNumbers))
            for (String k : m.keySet()) m.put(k, Boolean.parseBoolean(p.getProperty(id + ".flag." + k)));
        for (int n = 1; p.getProperty(id + ".row." + n) != null; n++) {
            String[] s = p.getProperty(id + ".row." + n).split("\\|");
            a.rows.add(new Row(s[0], s[1], s[2], s[3], s[4], s[5]));
        }
        for (int n = 1; p.getProperty(id + ".msg." + n) != null; n++) {
            String[] s = p.getProperty(id + ".msg." + n).split("\\|");
            a.messages.add(new Message(s[0], s[1], s[2], s[3], Boolean.parseBoolean(s[4])));
        }
        for (int n = 1; p.getProperty(id + ".cond." + n) != null; n++) a.conditions.add(p.getProperty(id + ".cond." + n).split("\\|"));
        return a;
    }

    private static Map<String, Boolean> flags(String... keys) {
        Map<String, Boolean> m = new LinkedHashMap<>();
        for (String k : keys) m.put(k, false);
        return m;
    }

    // ---- HTTP ----

    private record Reply(int status, String type, byte[] body) {}

    private void handle(HttpExchange ex) throws IOException {
        try {
            Reply r;
            synchronized (this) {
                r = route(ex);
            }
            ex.getResponseHeaders().set("Content-Type", r.type);
            ex.getResponseHeaders().set("Cache-Control", "no-store");
            ex.sendResponseHeaders(r.status, r.body.length == 0 ? -1 : r.body.length);
            if (r.body.length > 0) ex.getResponseBody().write(r.body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private Reply route(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        String path = uri.getPath();
        Map<String, String> q = form(uri.getRawQuery());
        boolean post = "POST".equalsIgnoreCase(ex.getRequestMethod());
        if (post) q.putAll(form(new String(ex.getRequestBody().readAllBytes(), UTF_8)));
        if (!path.startsWith("/account/")) return new Reply(404, "text/plain; charset=utf-8", "Pagina non trovata".getBytes(UTF_8));
        String sid = cookie(ex, "sid");
        if (sid != null && !sessions.containsKey(sid)) sid = null;

        if (path.equals("/account/") && post) { // login form
            if (sid == null) return loginPage(ex, null, "La sessione è scaduta, riprova.");
            Account a = accounts.get(q.getOrDefault("login-ident", "").trim());
            boolean ok = a != null && a.password.equals(q.get("login-pwd"));
            sessions.put(sid, ok ? a.id : "");
            return ok ? html(accountPage(a)) : loginPage(ex, sid, "Identificativo o password non corretti.");
        }
        if (path.equals("/account/") && q.containsKey("autolog") && sid != null) { // auto-login step 2
            String user = autologTokens.remove(q.get("autolog"));
            sessions.put(sid, user == null ? "" : user);
        }
        Account a = sid == null ? null : accounts.get(sessions.get(sid));
        if (a == null) return loginPage(ex, sid, null); // no or expired session: the parsers find nothing

        switch (path) {
            case "/account/": return html(accountPage(a));
            case "/account/conso-et-factures": return html(usageDetailsPage(a));
            case "/account/le-mie-opzioni": return html(optionsPage(a, toggle(a, a.options, q.get("update"), q.get("activate"))));
            case "/account/i-miei-servizi": return html(servicesPage(a, toggle(a, a.services, q.get("update"), q.get("activate"))));
            case "/account/le-mie-opzioni/data-ceiling": return html(ceilingPage(a, toggleByName(a, a.ceiling, q)));
            case "/account/le-mie-opzioni/blocco-numeri-a-pagamento": return html(payNumbersPage(a, toggleByName(a, a.payNumbers, q)));
            case "/account/le-mie-opzioni/maritime": {
                Map<String, Boolean> sea = new HashMap<>(Map.of("activate", a.seaRoaming));
                String flash = toggleByName(a, sea, q);
                a.seaRoaming = sea.get("activate");
                return html(seaPage(a, flash));
            }
            case "/account/la-mia-offerta": return html(planPage(a));
            case "/account/le-condizioni-della-mia-offerta": return html(conditionsPage(a));
            case "/account/dati-personali": return html(personalPage(a));
            case "/account/segreteria-telefonica": return html(voicemailPage(a));
            case "/account/segreteria-telefonica/messaggio_vocale": {
                Message m = a.message(q.getOrDefault("id", ""));
                if (m == null) return new Reply(404, "text/plain; charset=utf-8", "Messaggio non trovato".getBytes(UTF_8));
                if (!"delete".equals(q.get("action"))) return new Reply(200, "audio/wav", m.audio);
                a.messages.remove(m);
                return new Reply(200, "application/json; charset=utf-8", "{\"success\":true}".getBytes(UTF_8));
            }
            default: return new Reply(404, "text/plain; charset=utf-8", "Pagina non trovata".getBytes(UTF_8));
        }
    }

    /** Login page; always (re)sends the session cookie, creating a session when the request has none. */
    private Reply loginPage(HttpExchange ex, String sid, String error) {
        if (sid == null) {
            byte[] b = new byte[16];
            RANDOM.nextBytes(b);
            sid = hex(b);
            sessions.put(sid, "");
        }
        ex.getResponseHeaders().add("Set-Cookie", "sid=" + sid + "; Path=/; HttpOnly");
        ex.getResponseHeaders().add("Set-Cookie", "lang=it; Path=/");
        String auto = "";
        String line = mobileLine;
        if (line != null && accounts.containsKey(line)) { // only on the mobile network: a link carrying a jwt
            byte[] b = new byte[24];
            RANDOM.nextBytes(b);
            String jwt = "eyJ" + hex(b);
            autologTokens.put(jwt, line);
            auto = "<p class=\"autolog\"><a href=\"/account/?autolog=" + jwt + "\">Accedi senza password</a></p>";
        }
        return html(page("Accesso", (error == null ? "" : flash("error", error))
                + "<form class=\"login\" method=\"post\" action=\"/account/\">"
                + "<label for=\"login-ident\">Identificativo</label><input id=\"login-ident\" name=\"login-ident\">"
                + "<label for=\"login-pwd\">Password</label><input type=\"password\" id=\"login-pwd\" name=\"login-pwd\">"
                + "<button type=\"submit\">Accedi</button></form>" + auto));
    }

    /** Applies "?update=key&activate=1|0" to flags; "" when the request is no toggle. */
    private static String toggle(Account a, Map<String, Boolean> flags, String key, String value) {
        if (key == null && value == null) return "";
        if (a.toggleError != null) return flash("error", a.toggleError);
        if (key == null || !flags.containsKey(key) || !("1".equals(value) || "0".equals(value)))
            return flash("error", "Richiesta non valida.");
        flags.put(key, "1".equals(value));
        return flash("success", "La modifica è stata registrata.");
    }

    /** Applies "?name=1|0" (name one of flags' keys); "" when the request has no query. */
    private static String toggleByName(Account a, Map<String, Boolean> flags, Map<String, String> q) {
        if (q.isEmpty()) return "";
        for (String k : flags.keySet()) if (q.containsKey(k)) return toggle(a, flags, k, q.get(k));
        return toggle(a, flags, "?", "?");
    }

    // ---- pages (markup as PrirevexApi's parsers select it) ----

    private static String accountPage(Account a) {
        return page("Il mio account", "<div class=\"current-user__infos\"><div class=\"current-user__name\">" + esc(a.name)
                + "</div><div>ID Utente: " + esc(a.id) + "</div><div>Numero: " + esc(a.phone) + "</div></div>"
                + "<div class=\"credit\">Credito residuo: <b class=\"red\">" + esc(a.credit) + "</b></div>"
                + "<div class=\"end_offerta\">La tua offerta si rinnova il " + esc(a.offerEnd) + "</div>"
                + usage("In Italia", a.local) + usage("In roaming", a.roaming));
    }

    private static String usage(String title, Usage u) { // 4 .conso__text blocks; ".red" texts read by index
        return "<section class=\"conso\"><h2>" + title + "</h2>"
                + block(red(u.calls) + " di chiamate<br>Fuori offerta: " + red(u.callsMoney))
                + block(red(u.sms + " SMS") + " inviati<br>Fuori offerta: " + red(u.smsMoney))
                + block(red(u.dataUsed) + " / " + esc(u.dataMax) + "<br>Fuori offerta: " + red(u.dataMoney))
                + block(red(u.mms + " MMS") + " inviati<br>Fuori offerta: " + red(u.mmsMoney)) + "</section>";
    }

    private static String block(String html) { return "<div class=\"conso__text\">" + html + "</div>"; }

    private static String red(String s) { return "<span class=\"red\">" + esc(s) + "</span>"; }

    private static String usageDetailsPage(Account a) {
        StringBuilder calls = new StringBuilder(), sms = new StringBuilder();
        for (Row r : a.rows)
            (r.type.equals("SMS") || r.type.equals("MMS") ? sms : calls).append("<div class=\"line\">")
                    .append(cell("country", "Paese", r.country)).append(cell("type", "Tipo", r.type))
                    .append(cell("number", "Numero", r.number)).append(cell("start_time", "Data", r.start))
                    .append(cell("quantity", "Quantità", r.quantity)).append(cell("price", "Costo", r.price)).append("</div>");
        return page("Dettaglio consumi", table("Chiamate e internet", calls) + table("SMS e MMS", sms));
    }

    private static String table(String title, CharSequence lines) {
        return "<div class=\"table-details\"><div class=\"head\">" + title + "</div><div class=\"body\">" + lines + "</div></div>";
    }

    private static String cell(String cls, String label, String value) { // the parser drops the label span
        return "<div class=\"" + cls + "\"><span class=\"label\">" + label + "</span> " + esc(value) + "</div>";
    }

    private static String item(String html) { return "<div class=\"grid-l as__item\">" + html + "</div>"; }

    private static String link(String href, String text) { return item("<a href=\"" + href + "\">" + text + "</a>"); }

    private static String flagItems(Map<String, Boolean> flags, String... keys) {
        StringBuilder sb = new StringBuilder();
        for (String k : keys.length == 0 ? flags.keySet().toArray(new String[0]) : keys)
            sb.append(flagItem(TITLES.get(k), flags.get(k)));
        return sb.toString();
    }

    private static String flagItem(String title, boolean on) {
        return item("<div class=\"as__title\">" + esc(title) + "</div>" + (on
                ? "<div class=\"as__status as__status--active\">Attiva</div>"
                : "<div class=\"as__status as__status--inactive\">Non attiva</div>"));
    }

    private static String optionsPage(Account a, String flash) { // items 1, 2, 5, 6 are read
        return page("Le mie opzioni", flash + link("/account/le-mie-opzioni/maritime", "Roaming marittimo")
                + flagItems(a.options, "fattura-dettagliata", "elenco")
                + link("/account/le-mie-opzioni/data-ceiling", "Blocco del superamento soglia")
                + link("/account/le-mie-opzioni/blocco-numeri-a-pagamento", "Blocco dei numeri a pagamento")
                + flagItems(a.options, "consenso-di-marketing", "segreteria-visiva"));
    }

    private static String servicesPage(Account a, String flash) { // items 0-5 are read
        return page("I miei servizi", flash + flagItems(a.services));
    }

    private static String priced(String title, String price, String warning) { // item 0 + the page's one span.red
        return item("<div class=\"as__title\">" + title + "</div><p>Costo: <span class=\"red\">" + esc(price) + "</span></p>")
                + (warning.isEmpty() ? "" : "<div class=\"box box--warning\">" + esc(warning) + "</div>");
    }

    private static String ceilingPage(Account a, String flash) {
        return page("Superamento soglia", flash + priced("Superamento della soglia dati", a.ceilingPrice, a.ceilingWarning)
                + flagItems(a.ceiling));
    }

    private static String payNumbersPage(Account a, String flash) {
        return page("Numeri a pagamento", flash + priced("Blocco dei numeri a pagamento", a.payNumbersPrice, "")
                + flagItems(a.payNumbers));
    }

    private static String seaPage(Account a, String flash) {
        return page("Roaming marittimo", flash + priced("Roaming marittimo e aereo", a.seaPrice, a.seaWarning)
                + flagItem("Roaming marittimo", a.seaRoaming));
    }

    private static String planPage(Account a) {
        return page("La mia offerta", "<div class=\"title bold\">" + esc(a.planName) + "</div>"
                + "<div class=\"details\"><div>Data di attivazione</div><div>" + esc(a.planStart) + "</div></div>"
                + "<button class=\"bt-label\" type=\"button\">Cambia offerta</button>"
                + "<a class=\"bt-label\" href=\"" + esc(a.planUrl) + "\">Dettagli dell'offerta</a>");
    }

    private static String conditionsPage(Account a) { // first 4 links in .conso__text blocks, 5th in .card--body
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < a.conditions.size(); i++) {
            String[] c = a.conditions.get(i);
            String anchor = "<a title=\"" + esc(c[0]) + "\" href=\"" + esc(c[1]) + "\">" + esc(c[0]) + "</a>";
            sb.append(i < 4 ? block(anchor) : "<div class=\"card card--body\">" + anchor + "</div>");
        }
        return page("Le condizioni della mia offerta", sb.toString());
    }

    private static String personalPage(Account a) { // .bold labels are removed by the parser
        return page("Dati personali", info("Titolare", esc(a.name)) + info("Indirizzo", "<address>" + esc(a.address) + "</address>")
                + info("Metodo di pagamento", esc(a.payment)) + info("Email", esc(a.email)));
    }

    private static String info(String label, String html) {
        return "<div class=\"infos__text\"><span class=\"bold\">" + label + "</span> " + html + "</div>";
    }

    private static String voicemailPage(Account a) {
        StringBuilder sb = new StringBuilder();
        for (Message m : a.messages)
            sb.append("<div class=\"msg").append(m.isNew ? " msg-new" : "").append("\" id=\"msg-").append(esc(m.id))
                    .append("\"><div class=\"msg__details\"><div class=\"msg__details__tel\">").append(esc(m.sender))
                    .append("</div><div class=\"msg__details__date\">").append(esc(m.date)).append(" - ").append(esc(m.length))
                    .append("</div></div><a class=\"msg__play\" href=\"/account/segreteria-telefonica/messaggio_vocale?id=")
                    .append(esc(m.id)).append("\">Ascolta</a></div>");
        return page("Segreteria telefonica", sb.length() > 0 ? sb.toString() : "<p class=\"empty\">Nessun messaggio.</p>");
    }

    // ---- helpers ----

    private static String page(String title, String body) {
        return "<!DOCTYPE html>\n<html lang=\"it\"><head><meta charset=\"utf-8\"><title>" + esc(title)
                + " - Area clienti</title></head>\n<body><main class=\"account\"><h1>" + esc(title) + "</h1>\n" + body
                + "\n</main></body></html>\n";
    }

    private static String flash(String kind, String text) {
        return "<div class=\"flash flash-" + kind + "\">" + esc(text) + "</div>";
    }

    private static Reply html(String s) { return new Reply(200, "text/html; charset=utf-8", s.getBytes(UTF_8)); }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, UTF_8), URLDecoder.decode(v, UTF_8));
        }
        return m;
    }

    private static String cookie(HttpExchange ex, String name) {
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", List.of()))
            for (String c : header.split(";")) {
                int i = c.indexOf('=');
                if (i > 0 && c.substring(0, i).trim().equals(name)) return c.substring(i + 1).trim();
            }
        return null;
    }

    private static int seconds(String length) {
        try {
            int s = 0;
            for (String part : length.trim().split(":")) s = s * 60 + Integer.parseInt(part.trim());
            return Math.max(1, s);
        } catch (RuntimeException e) {
            return 1;
        }
    }

    /** A silent 8 kHz 8-bit mono PCM WAV of the given length. */
    static byte[] wav(int seconds) {
        int n = 8000 * seconds;
        ByteBuffer b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(UTF_8)).putInt(36 + n).put("WAVEfmt ".getBytes(UTF_8)).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(UTF_8)).putInt(n);
        while (b.hasRemaining()) b.put((byte) 0x80);
        return b.array();
    }
}
