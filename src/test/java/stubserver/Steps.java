package stubserver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.mivarix.wofansclient.R;
import com.telnonor.activity.HomeActivity;
import com.telnonor.activity.LoginActivity;
import com.telnonor.activity.SplashActivity;
import com.telnonor.fragment.RankingChildFragment;
import com.telnonor.application.WoFansApplication;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.GetStarListResult.StarInfo;
import cn.com.wo.http.result.GetStarsResult;
import unnamed.AppUtils;
import unnamed.BaseTabFragment;
import unnamed.DeviceInfo2;
import unnamed.GetSmsCodeRequest;
import unnamed.NewsListAdapter;
import unnamed.RegisterRequest;
import unnamed.StarsRequest;
import unnamed.HttpCallback;
import unnamed.RequestTask;
import unnamed.SelStarsRequest;

/** What a user does with the app in the tests: start it, follow the screens it opens, read them. */
public final class Steps {

	private Steps() {
	}

	/**
	 * A device that has seen the guides and follows the given stars (first one current): the app is
	 * started from its launcher and reaches the home screen.
	 */
	public static HomeActivity home(String starIds) throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// These preferences describe a device that has already run this version and seen the
		// guides. commit writes them synchronously, before the splash screen is built.
		app.getSharedPreferences("isfirstrun", 0).edit().putBoolean("isfirst", false)
				.putBoolean("first_in_client", false)
				.putInt("version_code", WoFansApplication.getInstance().getVersionCode()).commit();
		// The followed stars are stored on the server for this device's IMEI through the app's own
		// request, before the app is started.
		assertEquals("ok", run(new SelStarsRequest(DeviceInfo2.getImei(), starIds)));
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Waits until the splash screen has navigated, then lets two more seconds of main-looper
		// time pass so that work it posted with a delay runs before follow reads the started
		// intent.
		StandInServer.await(() -> SplashActivity.isNavigated(splash));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		return (HomeActivity) follow(splash);
	}

	/** The services the app started and Android runs (Robolectric only records a start), one per class. */
	private static final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();

	/**
	 * Runs the services the screen started, as Android does (the tests that need the home screen's message
	 * service ask for it); StandInServer stops them after each test.
	 */
	public static void startServices(Activity from) throws Exception {
		// Drains every service start the screen recorded. Each class's controller is created once,
		// and later intents for the same class go to its startCommand, as repeated starts of one
		// service do on a device.
		for (Intent start; (start = shadowOf(from).getNextStartedService()) != null;) {
			String name = start.getComponent().getClassName();
			if (!services.containsKey(name)) {
				services.put(name, Robolectric.buildService(Class.forName(name).asSubclass(Service.class), start).create());
			}
			services.get(name).withIntent(start).startCommand(0, services.size());
		}
	}

	static void stopServices() {
		// Destroying every controller and clearing the static map keeps one test's services from
		// running on into the next test.
		for (ServiceController<? extends Service> service : services.values()) {
			service.destroy();
		}
		services.clear();
	}

	/** Runs one request of the app's against the stand-in server and returns its outcome ("ok" or code + message). */
	public static String run(unnamed.Request request) throws Exception {
		// The callback's outcome is collected into a list that await polls while the main looper
		// runs; only the first entry is returned.
		final List<String> done = new ArrayList<String>();
		new RequestTask(new HttpCallback() {
			public void onStart() { }
			public void onSuccess(BaseResult result) { done.add("ok"); }
			public void onFailure(String code, String msg) { done.add(code + msg); }
		}).execute(request);
		StandInServer.await(() -> !done.isEmpty());
		return done.get(0);
	}

	/** Runs one request of the app's against the stand-in server and returns what the app parsed; a refusal fails. */
	@SuppressWarnings("unchecked")
	public static <T extends BaseResult> T call(unnamed.Request request) throws Exception {
		final List<BaseResult> done = new ArrayList<BaseResult>();
		new RequestTask(new HttpCallback() {
			public void onStart() { }
			public void onSuccess(BaseResult result) { done.add(result); }
			// Unlike run, a refusal here is not a value: it is raised as an assertion error from
			// the callback.
			public void onFailure(String code, String msg) { throw new AssertionError(code + msg); }
		}).execute(request);
		StandInServer.await(() -> !done.isEmpty());
		return (T) done.get(0);
	}

	/** The names of the stars the server keeps for a fan (null: for this device), asked as the app asks. */
	public static List<String> followedStars(String fansid) throws Exception {
		List<String> names = new ArrayList<String>();
		for (StarInfo star : Steps.<GetStarsResult>call(new StarsRequest(fansid, 100, 1)).getStars()) {
			names.add(star.getStarname());
		}
		return names;
	}

	/** A fan registered by phone through the app's requests, with the code the stand-in's SMS gateway sent. */
	public static void register(FansServer server, String phone, String password) throws Exception {
		assertEquals("ok", run(new GetSmsCodeRequest(phone, "1")));
		RegisterRequest register = new RegisterRequest(phone, "msisdn");
		register.pwd = AppUtils.encryptPassword(password);
		register.checkCode = server.smsCode(phone, 1);
		assertEquals("ok", run(register));
	}

	/** Signs in on the login screen as a user does: account, password, 登录; the screen closes. */
	public static void signIn(String account, String password) throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.edit_account)).setText(account);
		((EditText) login.findViewById(R.id.edit_password)).setText(password);
		login.findViewById(R.id.button_login).performClick();
		// The login screen finishing is the only signal of success used here; if it stays open,
		// await times out after ten seconds.
		StandInServer.await(() -> login.isFinishing());
	}

	/** Opens the screen that the given one started last (as Android would), and returns it. */
	public static Activity follow(Activity from) throws Exception {
		// getNextStartedActivity removes the intent it returns, so each started screen can be
		// followed once, and a second call gives the screen started after it.
		Intent next = shadowOf(from).getNextStartedActivity();
		if (next == null) {
			throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
		}
		Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
		// The activity is built with the exact intent the previous screen sent, so its extras
		// arrive, and setup takes it through create, start and resume.
		Activity activity = Robolectric.buildActivity(screen, next).setup().get();
		idle();
		return activity;
	}

	/** Runs what the main looper has due, and a little more. */
	public static void idle() {
		// Three hundred milliseconds of simulated main-looper time covers posted and briefly
		// delayed work; longer timers are advanced by the tests themselves.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
	}

	/** The shown view under root whose text is the given one, or null. */
	public static View text(View root, String text) {
		// The search is depth-first in child order, so the first matching shown view wins; isShown
		// also checks ancestors, so text inside hidden containers is skipped.
		if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
			return root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = text(((ViewGroup) root).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * The first row of the shown news list under root once it has rows, or null (the home screen's
	 * pagers keep other lists laid out beside it).
	 */
	public static View newsRow(View root) {
		// A news list is recognised by a header-wrapping adapter around a NewsListAdapter; a list
		// with a plain adapter is not matched.
		if (root instanceof ListView && root.isShown() && ((ListView) root).getAdapter() instanceof HeaderViewListAdapter
				&& ((HeaderViewListAdapter) ((ListView) root).getAdapter()).getWrappedAdapter() instanceof NewsListAdapter) {
			ListView list = (ListView) root;
			// Rows start after the header views. With one header and rows laid out, child 1 is the
			// first news row; with only the header laid out, the result is null.
			return list.getChildCount() > list.getHeaderViewsCount() ? list.getChildAt(list.getHeaderViewsCount()) : null;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = newsRow(((ViewGroup) root).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The shown list under root, with rows, whose adapter is of the given type, or null. */
	public static ListView listOf(View root, Class<?> adapter) {
		if (root instanceof ListView && root.isShown()) {
			Object a = ((ListView) root).getAdapter();
			// Unwrapping the header adapter lets lists that have headers match by their own
			// adapter type.
			a = a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
			if (adapter.isInstance(a) && ((ListView) root).getChildCount() > 0) {
				return (ListView) root;
			}
		}
		// The ViewGroup test is part of the loop condition, so a plain view ends the search at
		// once.
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			ListView found = listOf(((ViewGroup) root).getChildAt(i), adapter);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * Whether Discover's ranking is loading: the tab reloads it for the signed-in fan, and a follow
	 * tapped before that lands is overwritten by the older list.
	 */
	public static boolean rankingLoading(FragmentManager manager) throws Exception {
		// The private loading field is read by reflection on BaseTabFragment, where it is
		// declared, because getDeclaredField does not look through subclasses.
		Field loading = BaseTabFragment.class.getDeclaredField("loading");
		loading.setAccessible(true);
		List<Fragment> fragments = manager.getFragments();
		// Child fragment managers are searched as well, but only for added fragments; null entries
		// in the list are skipped.
		for (int i = 0; fragments != null && i < fragments.size(); i++) {
			Fragment f = fragments.get(i);
			if (f instanceof RankingChildFragment && loading.getBoolean(f)
					|| f != null && f.isAdded() && rankingLoading(f.getChildFragmentManager())) {
				return true;
			}
		}
		return false;
	}

	/** The list row (the view the adapter made) that shows the given text under root. */
	public static View row(View root, String text) {
		View row = text(root, text);
		// Climbs from the text view to the direct child of the ListView, which is the view the
		// adapter returned for that row.
		while (!(row.getParent() instanceof ListView)) {
			row = (View) row.getParent();
		}
		return row;
	}

	/** Types text into a screen's field. */
	public static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	/** Taps a view and returns the toast it led to. */
	public static String toastOf(View view) throws Exception {
		// Resetting first keeps an older toast from being taken for the one this tap produces.
		ShadowToast.reset();
		view.performClick();
		StandInServer.await(() -> ShadowToast.getLatestToast() != null);
		return toast();
	}

	/** The shown view of a type under root, or null. */
	public static <T extends View> T find(View root, Class<T> type) {
		if (type.isInstance(root) && root.isShown()) {
			return type.cast(root);
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				T found = find(((ViewGroup) root).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The message of the app's own toast, as last shown. */
	public static String toast() {
		idle();
		Toast toast = ShadowToast.getLatestToast();
		// The text is read from the app's own toast layout through toast_message.
		return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.toast_message)).getText().toString();
	}
}
