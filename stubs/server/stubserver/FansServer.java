/*
 * Stand-in for the app's own backend (/fansclient/<module>/<name>.do), which can't be had here.
 * A small working replacement on the JDK's HTTP server: accounts, SMS codes (its stand-in SMS gateway
 * keeps and prints each code it sends), follows, news, albums, videos, comments, likes, collections,
 * topics and uploads, rankings and points, check-ins, campaigns, lotteries, vouchers, notifications,
 * feedback, reports and shares. Content no user posts comes from stubs/server/seed.json; the rest from
 * what the app posts. It checks validatecode where the app signs and pages as the app pages.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class FansServer {

	/** The salt the app signs with (AppConstants.keyOne). */
	static final String SALT = "YOUR_KEY_ONE";
	static final String OK = "0", FAIL = "1", DONE_ALREADY = "300", SIGN_ERROR = "201";

	/** Signed parameters of each path, in signing order. */
	static final Map<String, String[]> SIGNED = new HashMap<>();
	static {
		String[][] s = {
			{"login/appstartup.do", "fansid,lastlogin,qzid,imei"},
			{"login/login.do", "fansaccount,account_type,pwd,qzid,imei"},
			{"login/register.do", "fansaccount,pwd,account_type,imei,checkcode"},
			{"login/getsmscode.do", "msisdn,msgtype"},
			{"login/forgetpw.do", "newpw,bindtype,bindcode,checkcode"},
			{"login/modifypw.do", "fansid,pwd,newpwd"},
			{"login/bind.do", "fansid,bindtype,bindcode,checkcode"},
			{"qz/getstarlist.do", "usertype,pageno,pagesize"},
			{"qz/getStarsRankingInfo.do", "starid,starname"},
			{"qz/getFsStarFansCurrWeekRankingInfo.do", "starid,pageno,pagesize,ptype"},
			{"qz/getFsStarFansLastWeekRankingInfo.do", "starid,pageno,pagesize"},
			{"qz/getFsStarFansMyRankingInfo.do", "fansid,starid"},
			{"qz/check.do", "fansid,qzid"},
			{"qz/dz.do", "fansid,starid,contenttype,contentid"},
			{"qz/addtopic.do", "fansid,qzid,topictype"},
			{"qz/deltopic.do", "fansid,topicid"},
			{"qz/report.do", "fansid,imei,contenttype,contentid"},
			{"news/addcomment.do", "fansid,commentcontent"},
			{"news/delcomment.do", "fansid"},
			{"pc/addcollection.do", "fansid,starid,coltype,colcontentid"},
			{"pc/delcollection.do", "fansid,coltype,colcontentid"},
			{"pc/getcollection.do", "fansid,pageno,pagesize"},
			{"pc/getcommenttome.do", "fansid,pageno,pagesize"},
			{"pc/getreplytome.do", "fansid,pageno,pagesize"},
			{"pc/getcommenttoother.do", "fansid,pageno,pagesize"},
			{"pc/getfansinfo.do", "fansid"},
			{"pc/getfanspointslist.do", "fansid,pageno,pagesize,ptype"},
			{"pc/getmvdetail.do", "mvid"},
			{"pc/getmycount.do", "fansid"},
			{"pc/getprize.do", "fansid,imei,unid"},
			{"pc/getmyprize.do", "fansid,imei"},
			{"pc/mytopiclist.do", "fansid,pageno,pagesize"},
			{"pc/selonestar.do", "imei,fansid,starid"},
			{"pc/selstars.do", "imei,fansid,starsid"},
			{"pc/getstars.do", "imei,fansid,pageno,pagesize"},
			{"pc/addfeedback.do", "imei,fansid,usertype,contactinfo"},
			{"notify/getnotifys.do", "pageno,pagesize"},
			{"notify/getnewnotifycount.do", "imei,fansid"},
			{"activity/getactivitys.do", "pageno,pagesize"},
			{"activity/fansdraw.do", "actid,fansid"},
			{"activity/luckylog.do", "fansid,msisdn,fansname,acttype,actcode"},
			{"ots/share.do", "fansid,starid,contenttype,contentid,sharetarget"},
			{"pc/updatefansinfo.do", "fansid,key,value"},
			{"pc/updateaddrinfo.do", "fansid"},
			{"qz/uploadtopicpic.do", "fansid,qzid,type,topicid"},
			{"pc/uploadheadpic.do", "fansid"},
		};
		for (String[] e : s) {
			SIGNED.put(e[0], e[1].split(","));
		}
	}

	// ---------------------------------------------------------------- state

	static final class Fan {
		String fansid, account, accountType, pwd = "", nickname = "", headpic = "", sex = "", birthday = "",
				area = "", bindphone = "", bindemail = "", openid = "", unionid = "";
		String shouhuoren = "", phone = "", diqu = "", shouhuodizhi = "", youbian = "";
	}

	static final class Comment {
		int commentid, contenttype, linkid, starid, islevel1, replyid, replyid1;
		String fansid, replyfansid, content, time;
	}

	static final class Topic {
		int topicid, qzid, haspic;
		String fansid, content, time;
		List<String> photos = new ArrayList<>();
	}

	static final class Voucher {
		String unid, fansid, prizename, prizetypename, prizevalue, deadline, cardno, cardpwdPlain;
		int getstatus = 1;
	}

	/** Everything the app posted; saved to the state file when one is set. */
	static final class State {
		int nextId = 10000;
		Map<String, Fan> fans = new LinkedHashMap<>();
		Map<String, String> smsCodes = new HashMap<>();
		/** owner ("f:<fansid>" or "d:<imei>") -> followed star ids, in order. */
		Map<String, List<Integer>> follows = new HashMap<>();
		Map<String, Integer> currentStar = new HashMap<>();
		List<String> likes = new ArrayList<>();
		/** fansid -> "coltype:contentid:starid:time" entries. */
		Map<String, List<String>> collections = new HashMap<>();
		List<Comment> comments = new ArrayList<>();
		List<Topic> topics = new ArrayList<>();
		/** "fansid:starid:yyyy-MM-dd" -> points got that day (check-ins and likes). */
		Map<String, Integer> points = new HashMap<>();
		List<Voucher> vouchers = new ArrayList<>();
		List<Map<String, String>> notifies = new ArrayList<>();
		Map<String, Integer> seenNotifies = new HashMap<>();
		List<Map<String, String>> feedback = new ArrayList<>();
		List<Map<String, String>> reports = new ArrayList<>();
		List<Map<String, String>> shares = new ArrayList<>();
		List<Map<String, String>> luckyLogs = new ArrayList<>();
		List<String> errorLogs = new ArrayList<>();
		Map<String, String> profileChanges = new HashMap<>();
		/** The newest version of the app as published after the seed's (null: the seed's). */
		Map<String, Object> version;
	}

	final Map<String, Object> seed;
	final File stateFile;
	final File uploadDir;
	State state = new State();
	final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
	final Random random = new Random();
	final PrintStream log;
	private HttpServer http;
	private ExecutorService workers;
	private String base;

	public FansServer(File seedFile, File stateFile, PrintStream log) throws IOException {
		this.seed = gson.fromJson(new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8),
				new TypeToken<Map<String, Object>>() { }.getType());
		this.stateFile = stateFile;
		this.log = log;
		this.uploadDir = Files.createTempDirectory("fansserver-uploads").toFile();
		if (stateFile != null && stateFile.isFile()) {
			state = gson.fromJson(new String(Files.readAllBytes(stateFile.toPath()), StandardCharsets.UTF_8), State.class);
		}
	}

	/** Starts on a loopback port (0 = any free one) and returns the base URL, e.g. http://127.0.0.1:8089. */
	public String start(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::handle);
		workers = Executors.newFixedThreadPool(4);
		http.setExecutor(workers);
		http.start();
		base = "http://127.0.0.1:" + http.getAddress().getPort();
		return base;
	}

	public void stop() {
		if (http != null) {
			http.stop(0);
			workers.shutdownNow();
		}
	}

	/** The last SMS code the stand-in gateway sent to a number for a purpose (1 register, 2 reset, 3 bind). */
	public synchronized String smsCode(String msisdn, int msgtype) {
		return state.smsCodes.get(msisdn + "|" + msgtype);
	}

	/** The feedback the app sent (pc/addfeedback.do), each with its parameters and time. */
	public synchronized List<Map<String, String>> feedback() {
		return new ArrayList<>(state.feedback);
	}

	/** The ids of the fans of an account type (qq, wx, bo, msisdn, local), in the order they were made. */
	public synchronized List<String> fansOf(String accountType) {
		List<String> ids = new ArrayList<>();
		for (Fan f : state.fans.values()) {
			if (accountType.equals(f.accountType)) {
				ids.add(f.fansid);
			}
		}
		return ids;
	}

	/** The prizes a fan won, in the order drawn: name, card number, card password, getstatus (1 new, 2 claimed). */
	public synchronized List<String[]> vouchers(String fansid) {
		List<String[]> won = new ArrayList<>();
		for (Voucher v : state.vouchers) {
			if (v.fansid.equals(fansid)) {
				won.add(new String[] {v.prizename, v.cardno, v.cardpwdPlain, String.valueOf(v.getstatus)});
			}
		}
		return won;
	}

	/** Publishes a newer version of the app, as its makers would: the update check offers it, forced or not. */
	public synchronized void publishVersion(int versioncode, String updateversion, String updateinfo, boolean forced) {
		Map<String, Object> v = new LinkedHashMap<>();
		v.put("versioncode", versioncode);
		v.put("updateversion", updateversion);
		v.put("updateinfo", updateinfo);
		v.put("forced", forced);
		state.version = v;
	}

	/** The error logs the app uploaded at start-up, as text. */
	public synchronized List<String> errorLogs() throws IOException {
		List<String> logs = new ArrayList<>();
		for (String path : state.errorLogs) {
			logs.add(new String(Files.readAllBytes(new File(uploadDir, path.substring(8)).toPath()), StandardCharsets.UTF_8));
		}
		return logs;
	}

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
		FansServer server = new FansServer(new File("stubs/server/seed.json"),
				args.length > 1 ? new File(args[1]) : null, System.out);
		System.out.println("stand-in server at " + server.start(port));
	}

	// ---------------------------------------------------------------- HTTP

	private void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		try {
			if ((path.startsWith("/fansclient/filedir/") && !path.endsWith(".html")) || path.startsWith("/upload/")) {
				serveImage(ex, path);
				return;
			}
			if (path.endsWith(".html")) {
				if (detailPage(ex, path)) {
					return;
				}
				byte[] page = ("<html><head><meta charset=\"utf-8\"></head><body><h3>" + path
						+ "</h3><p>" + (ex.getRequestURI().getQuery() == null ? "" : ex.getRequestURI().getQuery())
						+ "</p></body></html>").getBytes(StandardCharsets.UTF_8);
				send(ex, 200, "text/html; charset=utf-8", page);
				return;
			}
			String name = path.replaceFirst("^/fansclient/", "");
			Map<String, String> p = new HashMap<>();
			Map<String, byte[]> files = new HashMap<>();
			readParams(ex, p, files);
			Map<String, Object> r;
			synchronized (this) {
				r = dispatch(name, p, files);
				save();
			}
			log.println("[server] " + name + " " + p + " -> " + r.get("resultcode"));
			send(ex, 200, "application/json; charset=utf-8", gson.toJson(r).getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			e.printStackTrace(log);
			send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	/**
	 * An article's page (news/detail<id>.html), in the plainest form: its title and its comments, each
	 * tapped through the app's JavaScript bridge as the app's pages call it (CommentFromJs: comment type,
	 * article, first level, thread, comment, author, author's nickname), and the page functions the app
	 * calls back after a comment is added or deleted. False for any other page.
	 */
	private boolean detailPage(HttpExchange ex, String path) throws IOException {
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("/fansclient/news/detail(\\d+)\\.html").matcher(path);
		if (!m.matches()) {
			return false;
		}
		int id = Integer.parseInt(m.group(1));
		Gson js = new Gson();
		StringBuilder page = new StringBuilder("<html><head><meta charset=\"utf-8\"><script>"
				+ "function addComment() { location.reload(); } function delComment() { location.reload(); }</script></head><body>");
		synchronized (this) {
			page.append("<h3>").append(html(contentInfo(1, id)[0])).append("</h3><ul>");
			for (Comment c : state.comments) {
				if (c.linkid == id) {
					Fan f = fan(c.fansid);
					String nick = f == null ? "" : f.nickname;
					page.append("<li onclick='wofans.CommentFromJs(").append(c.contenttype).append(",").append(c.linkid)
							.append(",").append(c.islevel1).append(",").append(c.islevel1 == 1 ? c.commentid : c.replyid1)
							.append(",").append(c.commentid).append(",").append(c.fansid).append(",").append(js.toJson(nick))
							.append(")'>").append(html(nick)).append(": ").append(html(c.content)).append("</li>");
				}
			}
		}
		send(ex, 200, "text/html; charset=utf-8", page.append("</ul></body></html>").toString().getBytes(StandardCharsets.UTF_8));
		return true;
	}

	static String html(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(body);
		}
	}

	/** A placeholder picture for every seeded or uploaded image path: uploads as stored, the rest a solid PNG (a GIF for a .gif path); the app's update package as a file. */
	private void serveImage(HttpExchange ex, String path) throws IOException {
		if (path.startsWith("/fansclient/filedir/app/")) {
			serveAppPackage(ex);
			return;
		}
		File f = new File(uploadDir, path.substring(path.lastIndexOf('/') + 1));
		boolean gif = path.endsWith(".gif");
		byte[] body = f.isFile() ? Files.readAllBytes(f.toPath()) : gif ? solidGif(Math.abs(path.hashCode())) : solidPng(Math.abs(path.hashCode()));
		send(ex, 200, gif ? "image/gif" : "image/png", body);
	}

	/** The newest version's package: an archive holding the version entry, sent as a download. */
	private void serveAppPackage(HttpExchange ex) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
			zip.putNextEntry(new java.util.zip.ZipEntry("assets/version.json"));
			synchronized (this) {
				zip.write(gson.toJson(newestVersion()).getBytes(StandardCharsets.UTF_8));
			}
		}
		ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"wofans.apk\"");
		send(ex, 200, "application/vnd.android.package-archive", out.toByteArray());
	}

	static byte[] solidPng(int seedColour) throws IOException {
		java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
		int rgb = 0x404040 | (seedColour & 0x7f7f7f);
		for (int y = 0; y < 64; y++) {
			for (int x = 0; x < 64; x++) {
				img.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		javax.imageio.ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

	static byte[] solidGif(int seedColour) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		javax.imageio.ImageIO.write(javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(solidPng(seedColour))), "gif", out);
		return out.toByteArray();
	}

	private void readParams(HttpExchange ex, Map<String, String> p, Map<String, byte[]> files) throws IOException {
		parseQuery(ex.getRequestURI().getRawQuery(), p);
		byte[] body = readAll(ex.getRequestBody());
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		if (type != null && type.startsWith("multipart/form-data")) {
			parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), p, files);
		} else if (body.length > 0) {
			parseQuery(new String(body, StandardCharsets.UTF_8), p);
		}
	}

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] b = new byte[8192];
		for (int n; (n = in.read(b)) > 0; ) {
			out.write(b, 0, n);
		}
		return out.toByteArray();
	}

	static void parseQuery(String q, Map<String, String> p) throws IOException {
		if (q == null || q.isEmpty()) {
			return;
		}
		for (String pair : q.split("&")) {
			int i = pair.indexOf('=');
			String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
			p.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
		}
	}

	static void parseMultipart(byte[] body, String boundary, Map<String, String> p, Map<String, byte[]> files) {
		byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		int pos = indexOf(body, delim, 0);
		while (pos >= 0) {
			int start = pos + delim.length;
			if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
				break;
			}
			int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
			int next = indexOf(body, delim, headerEnd);
			if (headerEnd < 0 || next < 0) {
				break;
			}
			String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
			byte[] data = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
			String name = attr(headers, "name");
			if (headers.contains("filename=")) {
				files.put(name, data);
				p.put(name, attr(headers, "filename"));
			} else {
				p.put(name, new String(data, StandardCharsets.UTF_8));
			}
			pos = next;
		}
	}

	static String attr(String headers, String key) {
		int i = headers.indexOf(key + "=\"");
		return i < 0 ? "" : headers.substring(i + key.length() + 2, headers.indexOf('"', i + key.length() + 2));
	}

	static int indexOf(byte[] a, byte[] b, int from) {
		outer:
		for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
			for (int j = 0; j < b.length; j++) {
				if (a[i + j] != b[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}

	private void save() throws IOException {
		if (stateFile != null) {
			Files.write(stateFile.toPath(), gson.toJson(state).getBytes(StandardCharsets.UTF_8));
		}
	}

	// ---------------------------------------------------------------- helpers

	static String md5(String s) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	/** A date some days from today, formatted: the seed's campaign and prize dates count from the day the server runs. */
	static String daysFromToday(Object days, String format) {
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DATE, num(days));
		return new SimpleDateFormat(format).format(day.getTime());
	}

	static String today() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}

	static Map<String, Object> ok(String msg) {
		Map<String, Object> r = new LinkedHashMap<>();
		r.put("resultcode", OK);
		r.put("resultmsg", msg);
		return r;
	}

	static Map<String, Object> fail(String code, String msg) {
		Map<String, Object> r = new LinkedHashMap<>();
		r.put("resultcode", code);
		r.put("resultmsg", msg);
		return r;
	}

	static String s(Map<String, String> p, String k) {
		String v = p.get(k);
		return v == null || "null".equals(v) ? "" : v;
	}

	static int i(Map<String, String> p, String k, int def) {
		try {
			return Integer.parseInt(s(p, k).trim());
		} catch (NumberFormatException e) {
			return def;
		}
	}

	static int num(Object o) {
		return o instanceof Number ? ((Number) o).intValue() : Integer.parseInt(String.valueOf(o));
	}

	/** The page pageno (1-based) of pagesize items. */
	static <T> List<T> page(List<T> all, Map<String, String> p) {
		int no = Math.max(1, i(p, "pageno", 1)), size = Math.max(1, i(p, "pagesize", 10));
		int from = Math.min(all.size(), (no - 1) * size);
		return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
	}

	@SuppressWarnings("unchecked")
	List<Map<String, Object>> seedList(String key) {
		return (List<Map<String, Object>>) seed.get(key);
	}

	String url(String path) {
		return path.startsWith("/") ? base + path : path;
	}

	/** Who asks: a fan when fansid is given, else the device. */
	static String owner(Map<String, String> p) {
		return s(p, "fansid").isEmpty() ? "d:" + s(p, "imei") : "f:" + s(p, "fansid");
	}

	Fan fan(String fansid) {
		return state.fans.get(fansid);
	}

	Fan fanByAccount(String account) {
		for (Fan f : state.fans.values()) {
			if (account.equals(f.account) || account.equals(f.bindphone)) {
				return f;
			}
		}
		return null;
	}

	Map<String, Object> fansinfo(Fan f) {
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("fansid", f.fansid);
		m.put("nickname", f.nickname);
		m.put("headpic", url(f.headpic));
		m.put("pwd", f.pwd.isEmpty() ? "" : "1");
		m.put("sex", f.sex);
		m.put("birthday", f.birthday);
		m.put("area", f.area);
		m.put("bindphone", f.bindphone);
		m.put("bindemail", f.bindemail);
		int total = fanPoints(f.fansid, -1, null);
		m.put("flevel", String.valueOf(1 + total / 100));
		m.put("rank", total >= 100 ? "铁杆粉" : "新粉");
		m.put("status", 1);
		return m;
	}

	/** A new account; it takes over the stars its device (imei) followed as a guest. */
	Fan newFan(String account, String type, String imei) {
		Fan f = new Fan();
		f.fansid = String.valueOf(++state.nextId);
		f.account = account;
		f.accountType = type;
		f.nickname = "粉丝" + f.fansid;
		f.headpic = "/fansclient/filedir/head/" + f.fansid + ".png";
		state.fans.put(f.fansid, f);
		List<Integer> picked = state.follows.get("d:" + imei);
		if (picked != null) {
			state.follows.put("f:" + f.fansid, new ArrayList<>(picked));
			Integer current = state.currentStar.get("d:" + imei);
			if (current != null) {
				state.currentStar.put("f:" + f.fansid, current);
			}
		}
		return f;
	}

	boolean checkSms(String msisdn, int type, String code) {
		String want = state.smsCodes.get(msisdn + "|" + type);
		if (want != null && want.equals(code)) {
			state.smsCodes.remove(msisdn + "|" + type);
			return true;
		}
		return false;
	}

	Map<String, Object> star(int id) {
		for (Map<String, Object> s : seedList("stars")) {
			if (num(s.get("starid")) == id) {
				return s;
			}
		}
		return null;
	}

	int fanCount(int starid) {
		int n = num(star(starid).get("basefans"));
		for (List<Integer> l : state.follows.values()) {
			if (l.contains(starid)) {
				n++;
			}
		}
		return n;
	}

	List<Map<String, Object>> starsByFans() {
		List<Map<String, Object>> all = new ArrayList<>(seedList("stars"));
		all.sort(Comparator.comparingInt((Map<String, Object> s) -> -fanCount(num(s.get("starid")))));
		return all;
	}

	Map<String, Object> starInfo(Map<String, Object> s, String owner) {
		int id = num(s.get("starid"));
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("starid", String.valueOf(id));
		m.put("starname", s.get("starname"));
		m.put("headlogol", url("/fansclient/filedir/star/" + id + "s.png"));
		m.put("headlogob", url("/fansclient/filedir/star/" + id + "b.png"));
		m.put("currentcount", fanCount(id));
		m.put("totalcount", fanCount(id));
		boolean follows = state.follows.getOrDefault(owner, Collections.emptyList()).contains(id);
		m.put("guanzhu", follows ? 1 : 0);
		m.put("isSelect", follows ? 1 : 0);
		m.put("hastabs", s.get("hastabs"));
		m.put("tabnames", s.get("tabnames"));
		m.put("basejson", s.get("detail"));
		return m;
	}

	/** Points of a fan for a star (starid -1: all stars) on the days whose key ends with one of days (null: all). */
	int fanPoints(String fansid, int starid, List<String> days) {
		int n = 0;
		for (Map.Entry<String, Integer> e : state.points.entrySet()) {
			String[] k = e.getKey().split(":");
			if (k[0].equals(fansid) && (starid < 0 || Integer.parseInt(k[1]) == starid)
					&& (days == null || days.contains(k[2]))) {
				n += e.getValue();
			}
		}
		return n;
	}

	int starPoints(int starid) {
		int n = 0;
		for (Map.Entry<String, Integer> e : state.points.entrySet()) {
			if (Integer.parseInt(e.getKey().split(":")[1]) == starid) {
				n += e.getValue();
			}
		}
		return n;
	}

	void addPoints(String fansid, int starid, int n) {
		state.points.merge(fansid + ":" + starid + ":" + today(), n, Integer::sum);
	}

	/** The days of this week (weeksBack 0) or an earlier one, Monday first. */
	static List<String> week(int weeksBack) {
		java.util.Calendar c = java.util.Calendar.getInstance();
		c.setFirstDayOfWeek(java.util.Calendar.MONDAY);
		c.set(java.util.Calendar.DAY_OF_WEEK, java.util.Calendar.MONDAY);
		c.add(java.util.Calendar.DATE, -7 * weeksBack);
		List<String> days = new ArrayList<>();
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		for (int d = 0; d < 7; d++) {
			days.add(f.format(c.getTime()));
			c.add(java.util.Calendar.DATE, 1);
		}
		return days;
	}

	/** Fans of a star ordered by their points in the given days, with points. */
	List<Object[]> ranking(int starid, List<String> days) {
		List<Object[]> rows = new ArrayList<>();
		for (Fan f : state.fans.values()) {
			int pts = fanPoints(f.fansid, starid, days);
			if (pts > 0) {
				rows.add(new Object[] {f, pts});
			}
		}
		rows.sort(Comparator.comparingInt((Object[] r) -> -(Integer) r[1]));
		return rows;
	}

	Map<String, Object> news(int contentid) {
		for (Map<String, Object> n : seedList("news")) {
			if (num(n.get("contentid")) == contentid) {
				return n;
			}
		}
		return null;
	}

	int commentCount(int contenttype, int linkid) {
		int n = 0;
		for (Comment c : state.comments) {
			if (c.contenttype == contenttype && c.linkid == linkid) {
				n++;
			}
		}
		return n;
	}

	int likeCount(int contenttype, int contentid) {
		int n = 0;
		for (String l : state.likes) {
			if (l.endsWith(":" + contenttype + ":" + contentid)) {
				n++;
			}
		}
		return n;
	}

	boolean collected(String fansid, int coltype, int contentid) {
		for (String c : state.collections.getOrDefault(fansid, Collections.emptyList())) {
			String[] k = c.split(":");
			if (Integer.parseInt(k[0]) == coltype && Integer.parseInt(k[1]) == contentid) {
				return true;
			}
		}
		return false;
	}

	Map<String, Object> newsBean(Map<String, Object> n) {
		int id = num(n.get("contentid")), type = num(n.get("contenttype"));
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("contentid", id);
		m.put("contenttype", type);
		m.put("type", num(n.get("type")));
		m.put("starid", num(n.get("starid")));
		m.put("title", n.get("title"));
		m.put("comefrom", n.get("comefrom"));
		m.put("contenttime", n.get("contenttime"));
		m.put("istop", num(n.get("istop")));
		List<String> pics = new ArrayList<>();
		for (String pic : String.valueOf(n.get("photopath")).split(",")) {
			pics.add(url(pic));
		}
		m.put("contentcover", pics.get(0));
		m.put("photopath", String.join(",", pics));
		m.put("thumbnailpath", String.join(",", pics));
		m.put("detailurl", url("/fansclient/news/detail" + id + ".html"));
		m.put("commentcount", commentCount(type, id));
		return m;
	}

	/** News newest first, the ones set on top first of all. */
	List<Map<String, Object>> newsFor(java.util.function.Predicate<Map<String, Object>> which) {
		List<Map<String, Object>> all = new ArrayList<>();
		for (Map<String, Object> n : seedList("news")) {
			if (which.test(n)) {
				all.add(n);
			}
		}
		all.sort(Comparator.comparingInt((Map<String, Object> n) -> -num(n.get("istop")))
				.thenComparing((Map<String, Object> n) -> String.valueOf(n.get("contenttime")), Comparator.reverseOrder()));
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> n : all) {
			out.add(newsBean(n));
		}
		return out;
	}

	Map<String, Object> topicBean(Topic t, String viewer) {
		Fan f = fan(t.fansid);
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("topicid", t.topicid);
		m.put("topiccontent", t.content);
		m.put("topictype", 1);
		m.put("type", t.photos.isEmpty() ? 1 : 2);
		m.put("contenttype", 3);
		m.put("qzid", t.qzid);
		m.put("publishtime", t.time);
		m.put("commentcount", commentCount(3, t.topicid));
		m.put("upcount", likeCount(3, t.topicid));
		m.put("isUp", state.likes.contains(viewer + ":3:" + t.topicid) ? 1 : 0);
		m.put("istop", 0);
		m.put("ischoice", 0);
		m.put("flevel", f == null ? "" : fansinfo(f).get("flevel"));
		m.put("headPic", f == null ? "" : url(f.headpic));
		m.put("nickName", f == null ? "" : f.nickname);
		List<String> photos = new ArrayList<>();
		for (String ph : t.photos) {
			photos.add(url(ph));
		}
		m.put("photos", photos);
		return m;
	}

	Topic topic(int id) {
		for (Topic t : state.topics) {
			if (t.topicid == id) {
				return t;
			}
		}
		return null;
	}

	/** Title and owner (a fan id or "") of a piece of content. */
	String[] contentInfo(int contenttype, int id) {
		if (contenttype == 3 && topic(id) != null) {
			Topic t = topic(id);
			return new String[] {t.content, t.fansid};
		}
		Map<String, Object> n = news(id);
		return new String[] {n == null ? "内容" + id : String.valueOf(n.get("title")), ""};
	}

	Map<String, Object> commentBean(Comment c) {
		Fan f = fan(c.fansid);
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("commentid", c.commentid);
		m.put("commentcontent", c.content);
		m.put("commenttime", c.time);
		m.put("islevel1", c.islevel1);
		m.put("contenttype", c.contenttype);
		m.put("linkid", c.linkid);
		String[] info = contentInfo(c.contenttype, c.linkid);
		m.put("title", info[0]);
		m.put("detailurl", url("/fansclient/news/detail" + c.linkid + ".html"));
		m.put("photopath", "");
		m.put("headpic", f == null ? "" : url(f.headpic));
		m.put("nickname", f == null ? "" : f.nickname);
		m.put("flevel", f == null ? "" : fansinfo(f).get("flevel"));
		Comment replied = null;
		for (Comment o : state.comments) {
			if (o.commentid == c.replyid) {
				replied = o;
			}
		}
		Fan rf = replied == null ? null : fan(replied.fansid), publisher = fan(info[1]);
		// the app shows "回复<replynickname>：<comment>" and the content's publisher by its title
		m.put("publishnickname", publisher == null ? "" : publisher.nickname);
		m.put("replynickname", rf == null ? "" : rf.nickname);
		m.put("replycommentcontent", replied == null ? "" : replied.content);
		m.put("qzid", String.valueOf(c.starid));
		return m;
	}

	void notifyFan(String fansid, String type, String text, int linkid) {
		Map<String, String> n = new LinkedHashMap<>();
		n.put("notifyid", String.valueOf(++state.nextId));
		n.put("notifytype", type);
		n.put("title", "通知");
		n.put("textcontent", text);
		n.put("linkid", String.valueOf(linkid));
		n.put("fansid", fansid);
		n.put("status", "0");
		n.put("createtime", now());
		n.put("starttime", now());
		n.put("endtime", "");
		n.put("createop", "system");
		state.notifies.add(n);
	}

	static String encryptCardPassword(String imei, String fansId, String plain) throws Exception {
		String key = "<KEY_PREFIX>" + fansId + imei.replaceAll("\\D", "");
		key = key.length() > 24 ? key.substring(0, 24) : "000000000000000000000000".substring(0, 24 - key.length()) + key;
		Cipher c = Cipher.getInstance("DESede/ECB/PKCS5Padding");
		c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "DESede"));
		return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
	}

	String storeUpload(byte[] data, String name) throws IOException {
		String file = (++state.nextId) + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
		Files.write(new File(uploadDir, file).toPath(), data);
		return "/upload/" + file;
	}

	// ---------------------------------------------------------------- endpoints

	Map<String, Object> dispatch(String name, Map<String, String> p, Map<String, byte[]> files) throws Exception {
		String[] signed = SIGNED.get(name);
		if (signed != null) {
			StringBuilder v = new StringBuilder();
			for (String k : signed) {
				v.append(s(p, k));
			}
			if (!md5(v + SALT).equals(s(p, "validatecode"))) {
				return fail(SIGN_ERROR, "校验失败");
			}
		}
		switch (name) {
		case "login/appstartup.do": return appStartup(p, files);
		case "login/login.do": return login(p);
		case "login/register.do": return register(p);
		case "login/getsmscode.do": return smsCode(p);
		case "login/forgetpw.do": return forgetPw(p);
		case "login/modifypw.do": return modifyPw(p);
		case "login/bind.do": return bind(p);
		case "/sns/oauth2/access_token": return wxToken(p);
		case "/sns/userinfo": return wxUserInfo(p);
		case "qz/getstarlist.do": return starList(p);
		case "qz/getStarsRankingInfo.do": return starRanking(p);
		case "qz/getFsStarFansCurrWeekRankingInfo.do": return currWeek(p);
		case "qz/getFsStarFansLastWeekRankingInfo.do": return lastWeek(p);
		case "qz/getFsStarFansMyRankingInfo.do": return myRanking(p);
		case "qz/check.do": return check(p, true);
		case "qz/ischeck.do": return check(p, false);
		case "qz/dz.do": return like(p);
		case "qz/addtopic.do": return addTopic(p);
		case "qz/deltopic.do": return delTopic(p);
		case "qz/report.do": return report(p);
		case "news/newslist.do": return list("list", page(newsFor(n -> num(n.get("starid")) == i(p, "starid", -1)), p));
		case "news/allnews.do": return list("list", page(newsFor(n -> true), p));
		case "news/follownews.do": return followNews(p);
		case "news/albumlist.do": return albumList(p);
		case "news/photolist.do": return photoList(p);
		case "news/mvcollist.do": return mvColList(p);
		case "news/addcomment.do": return addComment(p);
		case "news/delcomment.do": return delComment(p);
		case "pc/addcollection.do": return addCollection(p);
		case "pc/delcollection.do": return delCollection(p);
		case "pc/getcollection.do": return getCollection(p);
		case "pc/getcommenttome.do": return commentsToMe(p, false);
		case "pc/getreplytome.do": return commentsToMe(p, true);
		case "pc/getcommenttoother.do": return commentsByMe(p);
		case "pc/getfansinfo.do": return fansInfo(p);
		case "pc/getfanspointslist.do": return pointsList(p);
		case "pc/getmvdetail.do": return mvDetail(p);
		case "pc/getmycount.do": return myCount(p);
		case "pc/getprize.do": return getPrize(p);
		case "pc/getmyprize.do": return myPrize(p);
		case "pc/mytopiclist.do": return myTopics(p);
		case "pc/selonestar.do": return selOneStar(p);
		case "pc/selstars.do": return selStars(p);
		case "pc/getstars.do": return getStars(p);
		case "pc/addfeedback.do": return record(state.feedback, p, "感谢您的反馈");
		case "notify/getnotifys.do": return notifys(p);
		case "notify/getnewnotifycount.do": return newNotifyCount(p);
		case "activity/getactivitys.do": return activities(p);
		case "activity/fansdraw.do": return draw(p);
		case "activity/luckylog.do": return record(state.luckyLogs, p, "信息已提交");
		case "ots/share.do": return share(p);
		case "qz/topiclist.do": return topicList(p);
		case "news/mvlist.do": return mvList(p);
		case "news/goodslist.do": return goods(p);
		case "login/checkversion.do": return version(p);
		case "ots/shareinfo.do": return shareInfo(p);
		case "pc/updatefansinfo.do": return updateProfile(p);
		case "pc/updateaddrinfo.do": return updateAddress(p);
		case "qz/uploadtopicpic.do": return uploadTopicPic(p, files);
		case "pc/uploadheadpic.do": return uploadHeadPic(p, files);
		case "news/tmlist.do": return danmuList(p);
		default: return fail("404", "未知接口 " + name);
		}
	}

	Map<String, Object> list(String key, List<?> items) {
		Map<String, Object> r = ok("成功");
		r.put(key, items);
		return r;
	}

	Map<String, Object> record(List<Map<String, String>> to, Map<String, String> p, String msg) {
		Map<String, String> m = new LinkedHashMap<>(p);
		m.put("time", now());
		to.add(m);
		return ok(msg);
	}

	Map<String, Object> appStartup(Map<String, String> p, Map<String, byte[]> files) throws IOException {
		if (files.containsKey("errlog")) {
			state.errorLogs.add(storeUpload(files.get("errlog"), "errlog.txt"));
		}
		Fan f = fan(s(p, "fansid"));
		Integer stored = state.currentStar.get(owner(p));
		int sent = i(p, "qzid", -1);
		int qzid = stored != null ? stored : (star(sent) != null ? sent : -1);
		Map<String, Object> r = ok("成功");
		r.put("qzid", qzid);
		r.put("status", 1);
		r.put("lastlogin", System.currentTimeMillis());
		r.put("fansinfo", f == null ? null : fansinfo(f));
		return r;
	}

	Map<String, Object> loggedIn(Fan f, String msg) {
		Map<String, Object> r = ok(msg);
		r.put("fansinfo", fansinfo(f));
		r.put("acttype", -1);
		r.put("noticetxt", "");
		return r;
	}

	Map<String, Object> login(Map<String, String> p) {
		String type = s(p, "account_type"), account = s(p, "fansaccount");
		if (account.isEmpty()) {
			return fail(FAIL, "请输入账号");
		}
		if ("local".equals(type) || "msisdn".equals(type)) {
			Fan f = fanByAccount(account);
			if (f == null || f.pwd.isEmpty() || !f.pwd.equals(s(p, "pwd"))) {
				return fail("102", "账号或密码错误");
			}
			return loggedIn(f, "登录成功");
		}
		Fan f = null;
		for (Fan o : state.fans.values()) {
			if (type.equals(o.accountType) && (account.equals(o.openid)
					|| (!s(p, "unionid").isEmpty() && s(p, "unionid").equals(o.unionid)))) {
				f = o;
			}
		}
		if (f == null) {
			f = newFan(account, type, s(p, "imei"));
			f.openid = account;
		}
		f.unionid = s(p, "unionid");
		if (!s(p, "nickname").isEmpty()) {
			f.nickname = s(p, "nickname");
		}
		if (!s(p, "headpicurl").isEmpty()) {
			f.headpic = s(p, "headpicurl");
		}
		f.sex = s(p, "sex");
		f.area = (s(p, "province") + " " + s(p, "city")).trim();
		return loggedIn(f, "登录成功");
	}

	/** WeChat's sign-in stand-in (api.weixin.qq.com): the token and openid for a code, made from the code. */
	Map<String, Object> wxToken(Map<String, String> p) {
		// Only code is read here, while WeChat's endpoint also requires appid, secret and
		// grant_type. The same code can also be turned into the same token again and again,
		// whereas WeChat accepts each code once.
		String code = s(p, "code");
		Map<String, Object> r = new LinkedHashMap<>();
		if (code.isEmpty()) {
			r.put("errcode", 40029);
			r.put("errmsg", "invalid code");
			return r;
		}
		r.put("access_token", md5("access_token:" + code));
		r.put("expires_in", 7200);
		r.put("refresh_token", md5("refresh_token:" + code));
		r.put("openid", "o" + md5("openid:" + code).substring(0, 27));
		r.put("scope", "snsapi_userinfo");
		return r;
	}

	/** WeChat's sign-in stand-in: the profile of the openid it is handed, made from the openid. */
	Map<String, Object> wxUserInfo(Map<String, String> p) {
		// The token is only checked for being present, not against what wxToken handed out,
		// whereas WeChat rejects a token it did not issue. The answer also lacks the province,
		// city, country and privilege that WeChat's sns/userinfo returns.
		String openid = s(p, "openid");
		Map<String, Object> r = new LinkedHashMap<>();
		if (openid.isEmpty() || s(p, "access_token").isEmpty()) {
			r.put("errcode", 41001);
			r.put("errmsg", "access_token or openid missing");
			return r;
		}
		r.put("openid", openid);
		r.put("nickname", "微信用户" + openid.substring(openid.length() - 4));
		// Fixed value: every profile comes back with sex 1, where WeChat gives the user's own.
		r.put("sex", 1);
		r.put("headimgurl", url("/fansclient/filedir/head/wx" + openid + ".png"));
		r.put("unionid", "u" + md5("unionid:" + openid).substring(0, 27));
		return r;
	}

	Map<String, Object> register(Map<String, String> p) {
		String account = s(p, "fansaccount"), type = s(p, "account_type");
		if (account.isEmpty() || s(p, "pwd").isEmpty()) {
			return fail(FAIL, "账号和密码不能为空");
		}
		if (fanByAccount(account) != null) {
			return fail("103", "该账号已注册");
		}
		if ("msisdn".equals(type) && !checkSms(account, 1, s(p, "checkcode"))) {
			return fail("106", "验证码错误");
		}
		Fan f = newFan(account, type, s(p, "imei"));
		f.pwd = s(p, "pwd");
		if ("msisdn".equals(type)) {
			f.bindphone = account;
		}
		return loggedIn(f, "注册成功");
	}

	Map<String, Object> smsCode(Map<String, String> p) {
		String msisdn = s(p, "msisdn");
		int type = i(p, "msgtype", 0);
		if (!msisdn.matches("1\\d{10}")) {
			return fail(FAIL, "请输入正确的手机号");
		}
		Fan owner = fanByAccount(msisdn);
		if (type == 1 && owner != null) {
			return fail("104", "该手机号已注册");
		}
		if (type == 2 && owner == null) {
			return fail("107", "该手机号未注册");
		}
		if (type == 3 && owner != null && !owner.fansid.equals(s(p, "fansid"))) {
			return fail("105", "该手机号已绑定其他账号");
		}
		String code = String.format("%06d", random.nextInt(1000000));
		state.smsCodes.put(msisdn + "|" + type, code);
		log.println("[sms gateway] to " + msisdn + " (type " + type + "): 验证码 " + code);
		return ok("验证码已发送");
	}

	Map<String, Object> forgetPw(Map<String, String> p) {
		Fan f = fanByAccount(s(p, "bindcode"));
		if (f == null) {
			return fail("107", "该手机号未注册");
		}
		if (!checkSms(s(p, "bindcode"), 2, s(p, "checkcode"))) {
			return fail("106", "验证码错误");
		}
		f.pwd = s(p, "newpw");
		Map<String, Object> r = ok("密码已重置");
		r.put("fansinfo", fansinfo(f));
		r.put("lastlogin", System.currentTimeMillis());
		return r;
	}

	Map<String, Object> modifyPw(Map<String, String> p) {
		Fan f = fan(s(p, "fansid"));
		if (f == null) {
			return fail(FAIL, "请先登录");
		}
		if (!f.pwd.isEmpty() && !f.pwd.equals(s(p, "pwd"))) {
			return fail("102", "原密码错误");
		}
		if (s(p, "newpwd").isEmpty()) {
			return fail(FAIL, "新密码不能为空");
		}
		f.pwd = s(p, "newpwd");
		return ok("密码修改成功");
	}

	Map<String, Object> bind(Map<String, String> p) {
		Fan f = fan(s(p, "fansid"));
		if (f == null) {
			return fail(FAIL, "请先登录");
		}
		if (!checkSms(s(p, "bindcode"), 3, s(p, "checkcode"))) {
			return fail("106", "验证码错误");
		}
		f.bindphone = s(p, "bindcode");
		return ok("绑定成功");
	}

	Map<String, Object> starList(Map<String, String> p) {
		String owner = owner(p);
		List<Map<String, Object>> stars = "rank".equals(s(p, "querytype")) ? starsByFans() : seedList("stars");
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> s : stars) {
			@SuppressWarnings("unchecked")
			List<Object> tags = (List<Object>) s.get("tags");
			boolean match;
			if (!s(p, "starid").isEmpty()) {
				match = num(s.get("starid")) == i(p, "starid", -1);
			} else if (!s(p, "startag").isEmpty()) {
				match = tags.contains((double) i(p, "startag", -1));
			} else if ("1".equals(s(p, "ishomepage"))) {
				match = num(s.get("homepage")) == 1;
			} else {
				match = String.valueOf(s.get("starname")).contains(s(p, "starname"));
			}
			if (match) {
				out.add(starInfo(s, owner));
			}
		}
		if (out.isEmpty() && !s(p, "starname").isEmpty()) {
			return ok("成功"); // a name that matches nothing: no starlist, which the app reads as no result
		}
		return list("starlist", page(out, p));
	}

	Map<String, Object> starRanking(Map<String, String> p) {
		List<Map<String, Object>> ranked = starsByFans();
		for (int k = 0; k < ranked.size(); k++) {
			int id = num(ranked.get(k).get("starid"));
			if (id == i(p, "starid", -1)) {
				Map<String, Object> m = new LinkedHashMap<>();
				m.put("currentcount", fanCount(id));
				m.put("ranking", k + 1);
				m.put("headlogol", url("/fansclient/filedir/star/" + id + "s.png"));
				Map<String, Object> r = list("starlist", Collections.singletonList(m));
				r.put("currentcount", m.get("currentcount"));
				r.put("ranking", m.get("ranking"));
				return r;
			}
		}
		return fail(FAIL, "没有该明星");
	}

	Map<String, Object> currWeek(Map<String, String> p) {
		int starid = i(p, "starid", -1);
		List<Object[]> rows = ranking(starid, i(p, "ptype", 0) == 0 ? week(0) : null);
		List<Map<String, Object>> out = new ArrayList<>();
		for (int k = 0; k < rows.size(); k++) {
			Fan f = (Fan) rows.get(k)[0];
			Map<String, Object> m = new LinkedHashMap<>();
			m.put("fansid", f.fansid);
			m.put("fanstype", 1);
			m.put("headpic", url(f.headpic));
			m.put("nickname", f.nickname);
			m.put("currentpoints", rows.get(k)[1]);
			m.put("ranking", k + 1);
			m.put("totalpoints", fanPoints(f.fansid, starid, null));
			out.add(m);
		}
		return list("pointslist", page(out, p));
	}

	Map<String, Object> lastWeek(Map<String, String> p) {
		List<Map<String, Object>> out = new ArrayList<>();
		int starid = i(p, "starid", 0);
		for (Object[] row : ranking(starid > 0 ? starid : -1, week(1))) {
			Fan f = (Fan) row[0];
			Map<String, Object> m = new LinkedHashMap<>();
			m.put("headpic", url(f.headpic));
			m.put("nickname", f.nickname);
			m.put("points", row[1]);
			out.add(m);
		}
		return list("fanslist", page(out, p));
	}

	Map<String, Object> myRanking(Map<String, String> p) {
		int starid = i(p, "starid", -1);
		Map<String, Object> r = ok("成功");
		String[][] keys = {{"branking", "bpoints"}, {"lranking", "lpoints"}};
		for (int w = 0; w < 2; w++) {
			List<Object[]> rows = ranking(starid, week(w));
			int rank = 0;
			for (int k = 0; k < rows.size(); k++) {
				if (((Fan) rows.get(k)[0]).fansid.equals(s(p, "fansid"))) {
					rank = k + 1;
				}
			}
			r.put(keys[w][0], rank);
			r.put(keys[w][1], fanPoints(s(p, "fansid"), starid, week(w)));
		}
		return r;
	}

	Map<String, Object> check(Map<String, String> p, boolean doCheck) {
		String fansid = s(p, "fansid");
		int qzid = i(p, "qzid", -1);
		if (fan(fansid) == null || star(qzid) == null) {
			return fail(FAIL, "请先登录");
		}
		String key = "check:" + fansid + ":" + qzid + ":" + today();
		boolean checked = state.likes.contains(key);
		if (doCheck) {
			if (checked) {
				return fail(DONE_ALREADY, "今天已经打过榜了");
			}
			state.likes.add(key);
			addPoints(fansid, qzid, 10);
		}
		Map<String, Object> r = ok(doCheck ? "打榜成功，获得10积分" : "成功");
		r.put("ischeck", checked || doCheck ? 1 : 0);
		r.put("fanspoints", fanPoints(fansid, qzid, null));
		r.put("starpoints", starPoints(qzid));
		r.put("logol", url("/fansclient/filedir/star/" + qzid + "s.png"));
		return r;
	}

	Map<String, Object> like(Map<String, String> p) {
		String key = s(p, "fansid") + ":" + i(p, "contenttype", 0) + ":" + i(p, "contentid", 0);
		if (fan(s(p, "fansid")) == null) {
			return fail(FAIL, "请先登录");
		}
		if (state.likes.contains(key)) {
			return fail(DONE_ALREADY, "已经赞过了");
		}
		state.likes.add(key);
		if (star(i(p, "starid", -1)) != null) {
			addPoints(s(p, "fansid"), i(p, "starid", -1), 1);
		}
		return ok("点赞成功");
	}

	Map<String, Object> addTopic(Map<String, String> p) {
		if (fan(s(p, "fansid")) == null) {
			return fail(FAIL, "请先登录");
		}
		if (s(p, "topiccontent").trim().isEmpty() && i(p, "haspic", 0) == 0) {
			return fail(FAIL, "内容不能为空");
		}
		Topic t = new Topic();
		t.topicid = ++state.nextId;
		t.fansid = s(p, "fansid");
		t.qzid = i(p, "qzid", -1);
		t.content = s(p, "topiccontent");
		t.haspic = i(p, "haspic", 0);
		t.time = now();
		state.topics.add(0, t);
		Map<String, Object> r = ok("发表成功");
		r.put("topicid", String.valueOf(t.topicid));
		return r;
	}

	Map<String, Object> delTopic(Map<String, String> p) {
		Topic t = topic(i(p, "topicid", -1));
		if (t == null || !t.fansid.equals(s(p, "fansid"))) {
			return fail(FAIL, "不能删除该话题");
		}
		state.topics.remove(t);
		return ok("删除成功");
	}

	Map<String, Object> report(Map<String, String> p) {
		if (s(p, "contentid").isEmpty()) {
			return fail(FAIL, "举报内容不存在");
		}
		return record(state.reports, p, "举报成功");
	}

	Map<String, Object> followNews(Map<String, String> p) {
		List<Integer> follows = state.follows.getOrDefault(owner(p), Collections.emptyList());
		return list("list", page(newsFor(n -> follows.contains(num(n.get("starid")))), p));
	}

	@SuppressWarnings("unchecked")
	Map<String, Object> albumList(Map<String, String> p) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> a : seedList("albums")) {
			if (num(a.get("starid")) == i(p, "starid", -1)) {
				int id = num(a.get("albumid"));
				Map<String, Object> m = new LinkedHashMap<>();
				m.put("albumid", id);
				m.put("albumname", a.get("albumname"));
				m.put("albumcover", url("/fansclient/filedir/album/" + id + ".png"));
				m.put("photocount", ((List<Object>) a.get("photos")).size());
				m.put("lasttime", a.get("lasttime"));
				out.add(m);
			}
		}
		Map<String, Object> r = list("list", page(out, p));
		r.put("pageno", i(p, "pageno", 1));
		r.put("pagesize", i(p, "pagesize", 10));
		return r;
	}

	@SuppressWarnings("unchecked")
	Map<String, Object> photoList(Map<String, String> p) {
		String fansid = s(p, "fansid");
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> a : seedList("albums")) {
			if (num(a.get("albumid")) != i(p, "albumid", -1)) {
				continue;
			}
			for (Object o : (List<Object>) a.get("photos")) {
				int id = num(o);
				Map<String, Object> m = new LinkedHashMap<>();
				m.put("photoid", id);
				m.put("photopath", url("/fansclient/filedir/photo/" + id + ".png"));
				m.put("thumbnailpath", url("/fansclient/filedir/photo/" + id + "t.png"));
				m.put("photodetail", url("/fansclient/news/photo" + id + ".html"));
				m.put("photosize", "64x64");
				m.put("width", 64);
				m.put("height", 64);
				m.put("commentcount", commentCount(7, id));
				m.put("upcount", likeCount(7, id));
				m.put("favoritecount", 0);
				m.put("downloadcount", 0);
				m.put("colid", collected(fansid, 7, id) ? id : -1);
				m.put("upid", state.likes.contains(fansid + ":7:" + id) ? String.valueOf(id) : "");
				m.put("isUp", state.likes.contains(fansid + ":7:" + id) ? 1 : 0);
				m.put("isCol", collected(fansid, 7, id) ? 1 : 0);
				out.add(m);
			}
		}
		Map<String, Object> r = list("list", page(out, p));
		r.put("pageno", i(p, "pageno", 1));
		r.put("pagesize", i(p, "pagesize", 300));
		return r;
	}

	@SuppressWarnings("unchecked")
	Map<String, Object> mvColList(Map<String, String> p) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> c : seedList("mvcols")) {
			if (num(c.get("starid")) == i(p, "starid", -1)) {
				int id = num(c.get("collectionid"));
				Map<String, Object> m = new LinkedHashMap<>();
				m.put("collectionid", id);
				m.put("collectionname", c.get("collectionname"));
				m.put("collecitoncover", url("/fansclient/filedir/mvcol/" + id + ".png"));
				m.put("mvcount", ((List<Object>) c.get("mvs")).size());
				out.add(m);
			}
		}
		return list("list", page(out, p));
	}

	Map<String, Object> addComment(Map<String, String> p) {
		if (fan(s(p, "fansid")) == null) {
			return fail(FAIL, "请先登录");
		}
		if (s(p, "commentcontent").trim().isEmpty()) {
			return fail(FAIL, "评论内容不能为空");
		}
		Comment c = new Comment();
		c.commentid = ++state.nextId;
		c.fansid = s(p, "fansid");
		c.islevel1 = i(p, "islevel1", 1);
		c.contenttype = i(p, "contenttype", 0);
		c.linkid = i(p, "linkid", 0);
		c.replyid1 = i(p, "replyid1", 0);
		c.replyid = i(p, "replyid", 0);
		c.replyfansid = s(p, "replyfansid");
		c.starid = i(p, "starid", 0);
		c.content = s(p, "commentcontent");
		c.time = now();
		state.comments.add(0, c);
		String owner = contentInfo(c.contenttype, c.linkid)[1];
		if (fan(c.replyfansid) != null && !c.replyfansid.equals(c.fansid)) {
			notifyFan(c.replyfansid, "2", fan(c.fansid).nickname + " 回复了你的评论", c.linkid);
		} else if (fan(owner) != null && !owner.equals(c.fansid)) {
			notifyFan(owner, "1", fan(c.fansid).nickname + " 评论了你的话题", c.linkid);
		}
		Map<String, Object> r = ok("评论成功");
		r.put("commentid", c.commentid);
		r.put("acttype", -1);
		r.put("actcode", "");
		r.put("extmsg", "");
		r.put("bindphone", fan(c.fansid).bindphone);
		return r;
	}

	Map<String, Object> delComment(Map<String, String> p) {
		for (Comment c : state.comments) {
			if (c.commentid == i(p, "commentid", -1) && c.fansid.equals(s(p, "fansid"))) {
				state.comments.remove(c);
				return ok("删除成功");
			}
		}
		return fail(FAIL, "不能删除该评论");
	}

	Map<String, Object> addCollection(Map<String, String> p) {
		String fansid = s(p, "fansid");
		if (fan(fansid) == null) {
			return fail(FAIL, "请先登录");
		}
		int type = i(p, "coltype", 0), id = i(p, "colcontentid", 0);
		if (collected(fansid, type, id)) {
			return fail(DONE_ALREADY, "已经收藏过了");
		}
		state.collections.computeIfAbsent(fansid, k -> new ArrayList<>())
				.add(0, type + ":" + id + ":" + i(p, "starid", 0) + ":" + now());
		return ok("收藏成功");
	}

	Map<String, Object> delCollection(Map<String, String> p) {
		int type = i(p, "coltype", 0), id = i(p, "colcontentid", 0), n = 0;
		List<String> l = state.collections.getOrDefault(s(p, "fansid"), new ArrayList<>());
		for (String c : new ArrayList<>(l)) {
			if (c.startsWith(type + ":" + id + ":")) {
				l.remove(c);
				n++;
			}
		}
		if (n == 0) {
			return fail(FAIL, "没有该收藏");
		}
		Map<String, Object> r = ok("已取消收藏");
		r.put("delcount", String.valueOf(n));
		return r;
	}

	Map<String, Object> getCollection(Map<String, String> p) {
		String fansid = s(p, "fansid");
		List<Map<String, Object>> out = new ArrayList<>();
		int colid = 0;
		for (String c : state.collections.getOrDefault(fansid, Collections.emptyList())) {
			String[] k = c.split(":", 4);
			int type = Integer.parseInt(k[0]), id = Integer.parseInt(k[1]);
			Map<String, Object> m = new LinkedHashMap<>();
			m.put("colid", ++colid);
			m.put("coltype", type);
			m.put("colcontentid", id);
			m.put("starid", Integer.parseInt(k[2]));
			m.put("fansid", fansid);
			m.put("coltime", k[3]);
			m.put("optime", k[3]);
			Map<String, Object> n = news(id);
			Topic t = topic(id);
			m.put("colcontent", n != null ? n.get("title") : t != null ? t.content : "收藏内容" + id);
			m.put("photopath", n != null ? newsBean(n).get("photopath") : url("/fansclient/filedir/photo/" + id + ".png"));
			m.put("detailurl", url("/fansclient/news/detail" + id + ".html"));
			m.put("comefrom", n != null ? n.get("comefrom") : "");
			m.put("commentcount", commentCount(type, id));
			m.put("upcount", likeCount(type, id));
			Fan author = t == null ? null : fan(t.fansid);
			m.put("flevel", "");
			m.put("sfansname", author == null ? "" : author.nickname);
			m.put("sfansheadpic", author == null ? "" : url(author.headpic));
			out.add(m);
		}
		return list("collist", page(out, p));
	}

	Map<String, Object> commentsToMe(Map<String, String> p, boolean replies) {
		String me = s(p, "fansid");
		List<Map<String, Object>> out = new ArrayList<>();
		for (Comment c : state.comments) {
			boolean mine = replies ? me.equals(c.replyfansid)
					: c.islevel1 == 1 && me.equals(contentInfo(c.contenttype, c.linkid)[1]);
			if (mine && !me.equals(c.fansid)) {
				out.add(commentBean(c));
			}
		}
		state.seenNotifies.put(me + (replies ? ":reply" : ":comment"), out.size());
		return list("list", page(out, p));
	}

	Map<String, Object> commentsByMe(Map<String, String> p) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Comment c : state.comments) {
			if (c.fansid.equals(s(p, "fansid"))) {
				out.add(commentBean(c));
			}
		}
		return list("list", page(out, p));
	}

	Map<String, Object> fansInfo(Map<String, String> p) {
		Fan f = fan(s(p, "fansid"));
		if (f == null) {
			return fail(FAIL, "用户不存在");
		}
		Map<String, Object> r = ok("成功");
		r.put("fansinfo", fansinfo(f));
		r.put("shouhuoren", f.shouhuoren);
		r.put("phone", f.phone);
		r.put("diqu", f.diqu);
		r.put("shouhuodizhi", f.shouhuodizhi);
		r.put("youbian", f.youbian);
		return r;
	}

	Map<String, Object> pointsList(Map<String, String> p) {
		String fansid = s(p, "fansid");
		List<String> days = i(p, "ptype", 0) == 0 ? week(0) : null;
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> s : seedList("stars")) {
			int id = num(s.get("starid"));
			int total = fanPoints(fansid, id, null);
			if (total == 0) {
				continue;
			}
			List<Object[]> rows = ranking(id, days);
			int rank = 0;
			for (int k = 0; k < rows.size(); k++) {
				if (((Fan) rows.get(k)[0]).fansid.equals(fansid)) {
					rank = k + 1;
				}
			}
			Map<String, Object> m = new LinkedHashMap<>();
			m.put("starid", id);
			m.put("starname", s.get("starname"));
			m.put("headlogol", url("/fansclient/filedir/star/" + id + "s.png"));
			m.put("currentpoints", fanPoints(fansid, id, days));
			m.put("totalpoints", total);
			m.put("ranking", rank);
			m.put("fansid", fansid);
			out.add(m);
		}
		return list("pointslist", page(out, p));
	}

	/** An MV as the detail page reads it (detail) or as a collection's list reads it. */
	Map<String, Object> mvBean(Map<String, Object> mv, String fansid, boolean detail) {
		int id = num(mv.get("mvid"));
		boolean up = state.likes.contains(fansid + ":9:" + id), col = collected(fansid, 9, id);
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("mvid", id);
		m.put("mvname", mv.get("mvname"));
		m.put("mvdesc", mv.get("mvdesc"));
		m.put("mvcover", url("/fansclient/filedir/mv/" + id + ".png"));
		m.put("mvpath", url("/fansclient/filedir/mv/" + id + ".mp4"));
		if (detail) {
			m.put("createtime", "2026-12-01 10:00:00");
			// ids of the fan's collection and like of this MV, -1 for none
			m.put("col_id", col ? id : -1);
			m.put("up_id", up ? id : -1);
		} else {
			m.put("width", 640);
			m.put("height", 360);
			m.put("isUp", up ? 1 : 0);
			m.put("isCol", col ? 1 : 0);
		}
		return m;
	}

	@SuppressWarnings("unchecked")
	Map<String, Object> mvDetail(Map<String, String> p) {
		for (Map<String, Object> c : seedList("mvcols")) {
			for (Map<String, Object> mv : (List<Map<String, Object>>) c.get("mvs")) {
				if (num(mv.get("mvid")) == i(p, "mvid", -1)) {
					return list("list", Collections.singletonList(mvBean(mv, s(p, "fansid"), true)));
				}
			}
		}
		return fail(FAIL, "视频不存在");
	}

	Map<String, Object> myCount(Map<String, String> p) {
		String me = s(p, "fansid");
		int commentMe = 0, replyMe = 0, myComments = 0, myTopics = 0, likes = 0;
		for (Comment c : state.comments) {
			if (c.fansid.equals(me)) {
				myComments++;
			} else if (me.equals(c.replyfansid)) {
				replyMe++;
			} else if (c.islevel1 == 1 && me.equals(contentInfo(c.contenttype, c.linkid)[1])) {
				commentMe++;
			}
		}
		for (Topic t : state.topics) {
			if (t.fansid.equals(me)) {
				myTopics++;
			}
		}
		for (String l : state.likes) {
			if (l.startsWith(me + ":")) {
				likes++;
			}
		}
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("commentmecount", commentMe);
		m.put("replymecount", replyMe);
		m.put("mycommentcount", myComments);
		m.put("mypublishcount", myTopics);
		m.put("mycolcount", state.collections.getOrDefault(me, Collections.emptyList()).size());
		m.put("mylovecount", likes);
		return list("list", Collections.singletonList(m));
	}

	Map<String, Object> getPrize(Map<String, String> p) {
		for (Voucher v : state.vouchers) {
			if (v.unid.equals(s(p, "unid")) && v.fansid.equals(s(p, "fansid"))) {
				if (v.getstatus == 2) {
					return fail(DONE_ALREADY, "已经领取过了");
				}
				v.getstatus = 2;
				return ok("领取成功");
			}
		}
		return fail(FAIL, "没有该卡券");
	}

	Map<String, Object> myPrize(Map<String, String> p) throws Exception {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Voucher v : state.vouchers) {
			if (v.fansid.equals(s(p, "fansid"))) {
				Map<String, Object> m = new LinkedHashMap<>();
				m.put("unid", v.unid);
				m.put("prizename", v.prizename);
				m.put("prizetypename", v.prizetypename);
				m.put("prizevalue", v.prizevalue);
				m.put("photopath", url("/fansclient/filedir/prize/" + v.unid + ".png"));
				m.put("deadline", v.deadline);
				m.put("getstatus", v.getstatus);
				m.put("cardno", v.cardno);
				m.put("cardpwd", encryptCardPassword(s(p, "imei"), v.fansid, v.cardpwdPlain));
				out.add(m);
			}
		}
		state.seenNotifies.put(s(p, "fansid") + ":voucher", out.size());
		return list("list", page(out, p));
	}

	Map<String, Object> myTopics(Map<String, String> p) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Topic t : state.topics) {
			if (t.fansid.equals(s(p, "fansid"))) {
				out.add(topicBean(t, s(p, "fansid")));
			}
		}
		Map<String, Object> r = list("topiclist", page(out, p));
		r.put("detailurl", url("/fansclient/topic/detail.html"));
		return r;
	}

	Map<String, Object> selOneStar(Map<String, String> p) {
		int id = i(p, "starid", -1);
		if (star(id) == null) {
			return fail(FAIL, "没有该明星");
		}
		List<Integer> l = state.follows.computeIfAbsent(owner(p), k -> new ArrayList<>());
		if (!l.contains(id)) {
			l.add(id);
		}
		state.currentStar.putIfAbsent(owner(p), id);
		return ok("关注成功");
	}

	Map<String, Object> selStars(Map<String, String> p) {
		List<Integer> ids = new ArrayList<>();
		for (String id : s(p, "starsid").split(",")) {
			if (!id.trim().isEmpty() && star(Integer.parseInt(id.trim())) != null && !ids.contains(Integer.parseInt(id.trim()))) {
				ids.add(Integer.parseInt(id.trim()));
			}
		}
		if (ids.isEmpty()) {
			return fail(FAIL, "请至少选择一位明星");
		}
		state.follows.put(owner(p), ids);
		state.currentStar.put(owner(p), ids.get(0));
		return ok("保存成功");
	}

	Map<String, Object> getStars(Map<String, String> p) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (int id : state.follows.getOrDefault(owner(p), Collections.emptyList())) {
			out.add(starInfo(star(id), owner(p)));
		}
		return list("stars", page(out, p));
	}

	Map<String, Object> notifys(Map<String, String> p) {
		String me = s(p, "fansid");
		List<Map<String, String>> out = new ArrayList<>();
		for (Map<String, String> n : state.notifies) {
			if (n.get("fansid").equals(me) || n.get("fansid").isEmpty()) {
				out.add(0, n);
			}
		}
		state.seenNotifies.put(me + ":notify", out.size());
		return list("notifylist", page(out, p));
	}

	Map<String, Object> newNotifyCount(Map<String, String> p) {
		String me = s(p, "fansid");
		int notify = 0, comment = 0, reply = 0;
		for (Map<String, String> n : state.notifies) {
			if (n.get("fansid").equals(me) || n.get("fansid").isEmpty()) {
				notify++;
			}
		}
		for (Comment c : state.comments) {
			if (!me.isEmpty() && me.equals(c.replyfansid) && !me.equals(c.fansid)) {
				reply++;
			} else if (!me.isEmpty() && c.islevel1 == 1 && !me.equals(c.fansid) && me.equals(contentInfo(c.contenttype, c.linkid)[1])) {
				comment++;
			}
		}
		int vouchers = 0;
		for (Voucher v : state.vouchers) {
			if (v.fansid.equals(me)) {
				vouchers++;
			}
		}
		List<Map<String, Object>> counts = new ArrayList<>();
		String[] types = {"notify", "comment", "reply", "voucher"};
		int[] totals = {notify, comment, reply, vouchers};
		for (int k = 0; k < types.length; k++) {
			Map<String, Object> m = new LinkedHashMap<>();
			m.put("type", String.valueOf(k + 1));
			m.put("count", Math.max(0, totals[k] - state.seenNotifies.getOrDefault(me + ":" + types[k], 0)));
			counts.add(m);
		}
		return list("countlist", counts);
	}

	Map<String, Object> activities(Map<String, String> p) {
		String now = now();
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> a : seedList("activities")) {
			Map<String, Object> m = new LinkedHashMap<>();
			int id = num(a.get("activityid"));
			String start = daysFromToday(a.get("startdays"), "yyyy-MM-dd 00:00:00");
			String end = daysFromToday(a.get("enddays"), "yyyy-MM-dd 23:59:59");
			m.put("activityid", id);
			m.put("activitytype", num(a.get("activitytype")));
			m.put("actname", a.get("actname"));
			m.put("acturl", url("/fansclient/activity/act" + id + ".html"));
			m.put("cover", url("/fansclient/filedir/activity/" + id + ".png"));
			m.put("starttime", start);
			m.put("endtime", end);
			m.put("timedesc", daysFromToday(a.get("startdays"), "M月d日") + "-" + daysFromToday(a.get("enddays"), "M月d日"));
			boolean over = now.compareTo(end) > 0;
			// whether the app shows the countdown of a running campaign
			m.put("isovertime", num(a.getOrDefault("isovertime", 0)));
			m.put("status", over ? -2 : now.compareTo(start) < 0 ? -1 : 0);
			out.add(m);
		}
		return list("activitylist", page(out, p));
	}

	Map<String, Object> draw(Map<String, String> p) {
		String fansid = s(p, "fansid");
		if (fan(fansid) == null) {
			return fail(FAIL, "请先登录");
		}
		String key = "draw:" + fansid + ":" + s(p, "actid") + ":" + today();
		if (state.likes.contains(key)) {
			return fail(DONE_ALREADY, "今天已经抽过奖了");
		}
		state.likes.add(key);
		List<Map<String, Object>> prizes = seedList("prizes");
		// the chance to win in percent: the campaign's winchance in the seed, else even odds
		int chance = 50;
		for (Map<String, Object> a : seedList("activities")) {
			if (String.valueOf(num(a.get("activityid"))).equals(s(p, "actid")) && a.containsKey("winchance")) {
				chance = num(a.get("winchance"));
			}
		}
		if (random.nextInt(100) >= chance) {
			return ok("很遗憾，没有中奖");
		}
		Map<String, Object> prize = prizes.get(random.nextInt(prizes.size()));
		Voucher v = new Voucher();
		v.unid = String.valueOf(++state.nextId);
		v.fansid = fansid;
		v.prizename = String.valueOf(prize.get("prizename"));
		v.prizetypename = String.valueOf(prize.get("prizetypename"));
		v.prizevalue = String.valueOf(prize.get("prizevalue"));
		v.deadline = daysFromToday(prize.get("deadlinedays"), "yyyy-MM-dd 23:59:59");
		v.cardno = String.format("%012d", Math.abs(random.nextLong()) % 1000000000000L);
		v.cardpwdPlain = String.format("%08d", random.nextInt(100000000));
		state.vouchers.add(v);
		notifyFan(fansid, "3", "恭喜您抽中" + v.prizename, num(p.getOrDefault("actid", "0")));
		return ok("恭喜您抽中" + v.prizename);
	}

	Map<String, Object> share(Map<String, String> p) {
		record(state.shares, p, "");
		int count = 0;
		for (Map<String, String> sh : state.shares) {
			if (sh.get("fansid").equals(s(p, "fansid")) && sh.get("time").startsWith(today())) {
				count++;
			}
		}
		Map<String, Object> r = ok("分享成功");
		r.put("sharecount", count);
		return r;
	}
	Map<String, Object> topicList(Map<String, String> p) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Topic t : state.topics) {
			if (t.qzid == i(p, "qzid", -1)) {
				out.add(topicBean(t, s(p, "fansid")));
			}
		}
		Map<String, Object> r = list("topiclist", page(out, p));
		r.put("detailurl", url("/fansclient/topic/detail.html"));
		return r;
	}

	@SuppressWarnings("unchecked")
	Map<String, Object> mvList(Map<String, String> p) {
		for (Map<String, Object> c : seedList("mvcols")) {
			if (num(c.get("collectionid")) == i(p, "collectionid", -1)) {
				List<Map<String, Object>> out = new ArrayList<>();
				for (Map<String, Object> mv : (List<Map<String, Object>>) c.get("mvs")) {
					out.add(mvBean(mv, s(p, "fansid"), false));
				}
				Map<String, Object> r = list("list", page(out, p));
				r.put("mvsource", c.get("mvsource"));
				r.put("mvdesc", c.get("mvdesc"));
				r.put("lasttime", c.get("lasttime"));
				return r;
			}
		}
		return fail(FAIL, "合集不存在");
	}

	Map<String, Object> goods(Map<String, String> p) {
		List<Map<String, Object>> out = new ArrayList<>();
		int k = 0;
		for (Map<String, Object> g : seedList("goods")) {
			k++;
			if (num(g.get("starid")) == i(p, "starid", -1)) {
				Map<String, Object> m = new LinkedHashMap<>();
				m.put("goodsname", g.get("goodsname"));
				m.put("goodsprice", g.get("goodsprice"));
				m.put("goodsurl", url("/fansclient/goods/goods" + k + ".html"));
				m.put("picurl", url("/fansclient/filedir/goods/" + k + ".png"));
				out.add(m);
			}
		}
		return list("list", page(out, p));
	}

	@SuppressWarnings("unchecked")
	Map<String, Object> newestVersion() {
		return state.version != null ? state.version : (Map<String, Object>) seed.get("version");
	}

	Map<String, Object> version(Map<String, String> p) {
		Map<String, Object> v = newestVersion();
		Map<String, Object> r = ok("成功");
		boolean newer = num(v.get("versioncode")) > i(p, "versioncode", 0);
		// 0 up to date, 1 an optional update, 2 a forced one
		r.put("needupdate", newer ? (Boolean.TRUE.equals(v.get("forced")) ? 2 : 1) : 0);
		r.put("downloadurl", newer ? url("/fansclient/filedir/app/wofans.apk") : "");
		r.put("updateversion", v.get("updateversion"));
		r.put("updateinfo", v.get("updateinfo"));
		return r;
	}

	Map<String, Object> shareInfo(Map<String, String> p) {
		int id = i(p, "contentid", 0);
		String[] info = contentInfo(i(p, "contenttype", 0), id);
		Map<String, Object> r = ok("成功");
		r.put("title", info[0]);
		r.put("url", url("/fansclient/news/detail" + id + ".html"));
		r.put("cover", url("/fansclient/filedir/share/" + id + ".png"));
		r.put("sharecover", url("/fansclient/filedir/share/" + id + ".png"));
		r.put("sharedesc", info[0]);
		if (i(p, "contenttype", 0) == 99 && star(id) != null) { // a star: its name and page
			r.put("title", star(id).get("starname"));
			r.put("sharedesc", star(id).get("starname"));
			r.put("url", url("/fansclient/star/star" + id + ".html"));
		}
		return r;
	}

	Map<String, Object> updateProfile(Map<String, String> p) {
		Fan f = fan(s(p, "fansid"));
		if (f == null) {
			return fail(FAIL, "请先登录");
		}
		String v = s(p, "value");
		switch (s(p, "key")) {
		case "nickname":
			if (v.trim().isEmpty()) {
				return fail(FAIL, "昵称不能为空");
			}
			f.nickname = v;
			break;
		case "sex": f.sex = v; break;
		case "birthday": f.birthday = v; break;
		case "area": f.area = v; break;
		default: state.profileChanges.put(f.fansid + ":" + s(p, "key"), v);
		}
		return ok("修改成功");
	}

	Map<String, Object> updateAddress(Map<String, String> p) {
		Fan f = fan(s(p, "fansid"));
		if (f == null) {
			return fail(FAIL, "请先登录");
		}
		f.shouhuoren = s(p, "shouhuoren");
		f.phone = s(p, "phone");
		f.diqu = s(p, "diqu");
		f.shouhuodizhi = s(p, "shouhuodizhi");
		f.youbian = s(p, "youbian");
		return ok("地址已保存");
	}

	Map<String, Object> uploadTopicPic(Map<String, String> p, Map<String, byte[]> files) throws IOException {
		Topic t = topic(i(p, "topicid", -1));
		if (t == null || !t.fansid.equals(s(p, "fansid")) || !files.containsKey("uploadfile")) {
			return fail(FAIL, "上传失败");
		}
		t.photos.add(storeUpload(files.get("uploadfile"), s(p, "uploadfile")));
		return ok("上传成功");
	}

	Map<String, Object> uploadHeadPic(Map<String, String> p, Map<String, byte[]> files) throws IOException {
		Fan f = fan(s(p, "fansid"));
		if (f == null || !files.containsKey("uploadfile")) {
			return fail(FAIL, "上传失败");
		}
		f.headpic = storeUpload(files.get("uploadfile"), s(p, "uploadfile"));
		Map<String, Object> r = ok("头像已更新");
		r.put("headPic", url(f.headpic));
		return r;
	}

	Map<String, Object> danmuList(Map<String, String> p) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Comment c : state.comments) {
			if (c.linkid == i(p, "contentid", -1) && c.contenttype == i(p, "contenttype", -1)) {
				Fan f = fan(c.fansid);
				Map<String, Object> m = new LinkedHashMap<>();
				m.put("commentcontent", c.content);
				m.put("fansid", Integer.parseInt(c.fansid));
				m.put("headpic", f == null ? "" : url(f.headpic));
				m.put("nickname", f == null ? "" : f.nickname);
				out.add(m);
			}
		}
		return list("list", page(out, p));
	}
}
