package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.NewsListResult;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StandInServer;

/** The rules under every job: signing, paging, the success/failure split, cancel, the server setting. */
@RunWith(RobolectricTestRunner.class)
public class RequestTaskTest {

	@Rule
	public StandInServer server = new StandInServer();

	/** Records the events a request delivers, in order. */
	static final class Events implements HttpCallback {
		/**
		 * Every callback appends one entry, so the list's toString shows the whole sequence, for
		 * example [start, success, finish].
		 */
		final List<String> seen = new ArrayList<String>();
		BaseResult result;
		public void onStart() { seen.add("start"); }
		public void onSuccess(BaseResult r) { result = r; seen.add("success"); }
		public void onFailure(String code, String msg) { seen.add("failure " + code + " " + msg); }
		public void onCancel() { seen.add("cancel"); }
		public void onFinish() { seen.add("finish"); }
		/**
		 * In every case these tests cover, finish is the last event, so it serves as the condition
		 * to wait for.
		 */
		boolean finished() { return seen.contains("finish"); }
	}

	private Events run(Request request) throws Exception {
		final Events events = new Events();
		new RequestTask(events).execute(request);
		StandInServer.await(events::finished);
		return events;
	}

	/**
	 * Formats the digest as lower-case hex, zero-padded to 32 digits, because BigInteger drops
	 * leading zero bytes.
	 */
	static String md5(String s) throws Exception {
		byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes("utf-8"));
		return String.format("%032x", new BigInteger(1, d));
	}

	@Test
	public void signedValuesAreJoinedInOrderWithTheSaltAndUnsignedOnesLeftOut() throws Exception {
		String params = new GetSmsCodeRequest("13800000001", "1", "77").buildParams();
		// The signed values, phone and then type, are concatenated with no separator and followed
		// by the salt before hashing: 13800000001 and 1 give 138000000011 plus the salt. The
		// fansid is sent but not signed.
		assertEquals("msisdn=13800000001&msgtype=1&fansid=77&validatecode="
				+ md5("138000000011" + AppConstants.VALIDATE_SALT), params);
		// No signed value: no validatecode and no trailing '&'.
		assertEquals("pagesize=10&pageno=1", new AllNewsRequest(10, 1).buildParams());
		// The server accepts the signature the app makes.
		assertEquals("[start, success, finish]", run(new GetSmsCodeRequest("13800000001", "1")).seen.toString());
	}

	@Test
	public void aRefusedRequestReachesOnlyTheFailureWithTheServersCodeAndMessage() throws Exception {
		RegisterRequest register = new RegisterRequest("13800000002", "msisdn");
		register.pwd = AppUtils.encryptPassword("secret");
		// A wrong check code: the server's refusal code and message arrive in onFailure, and
		// onSuccess is never called.
		register.checkCode = "000000";
		assertEquals("[start, failure 106 验证码错误, finish]", run(register).seen.toString());
	}

	@Test
	public void pagesFollowTheRequestsPageNumber() throws Exception {
		AllNewsRequest all = new AllNewsRequest(10, 1);
		// With a page size of 10, page 1 is full and page 2 holds the remaining 3 items.
		assertEquals(10, ((NewsListResult) run(all).result).getList().size());
		all.nextPage();
		assertEquals(3, ((NewsListResult) run(all).result).getList().size());
	}

	@Test
	public void aCachedRequestsBodyIsKeptForTheNextStart() throws Exception {
		NewsListRequest news = new NewsListRequest(1, 0, 0);
		assertTrue(news.isCacheable());
		run(news);
		// Reading the result cache after the run shows that the parsed body was stored for this
		// request.
		NewsListResult cached = (NewsListResult) ResultCache.getInstance().loadResult(news, "");
		assertEquals("林夕新专辑发布会现场", cached.getList().get(0).getTitle());
	}

	@Test
	public void aCancelledRequestDeliversNoResult() throws Exception {
		Events events = new Events();
		RequestTask task = new RequestTask(events);
		task.execute(new AllNewsRequest(10, 1));
		// Cancelled right after execute; the sleep gives the background work time to end before
		// the events are read.
		task.cancel(true);
		Thread.sleep(300);
		StandInServer.await(() -> true);
		// onCancel takes the place of both success and failure, while start and finish still frame
		// it.
		assertEquals("[start, cancel, finish]", events.seen.toString());
	}

	@Test
	public void theSettingPointsEveryRequestAtItsServerAndANetworkErrorIsAFailure() throws Exception {
		// Stopping the server leaves the address in the setting pointing at a closed port, so the
		// request fails when it connects.
		server.server.stop();
		Events events = run(new AllNewsRequest(10, 1));
		assertEquals(3, events.seen.size());
		// A network error is reported with RequestTask's own CODE_NETWORK code followed by a
		// message; the text of the message is not checked.
		assertTrue(events.seen.get(1), events.seen.get(1).startsWith("failure " + RequestTask.CODE_NETWORK + " "));
	}
}
