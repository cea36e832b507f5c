package stubsmoke;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.baidu.cyberplayer.core.BVideoView;
import com.lenovocw.common.apn.NetworkChangedReceiver;
import com.mivarix.wofansclient.wxapi.QQEntryActivity;
import com.mivarix.wofansclient.wxapi.QQShareActivity;
import com.mivarix.wofansclient.wxapi.WBAuthActivity;
import com.mivarix.wofansclient.wxapi.WBShareActivity;
import com.mivarix.wofansclient.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StubsSmokeTest {
	@Test
	public void player() throws Exception {
		final List<String> events = new ArrayList<String>();
		BVideoView v = new BVideoView(RuntimeEnvironment.getApplication());
		v.setOnPreparedListener(new BVideoView.OnPreparedListener() { public void onPrepared() { events.add("prepared"); } });
		v.setOnCompletionWithParamListener(new BVideoView.OnCompletionWithParamListener() { public void OnCompletionWithParam(int p) { events.add("done" + p); } });
		v.setOnErrorListener(new BVideoView.OnErrorListener() { public boolean onError(int a, int b) { events.add("error"); return true; } });
		v.setVideoPath("http://127.0.0.1:9/x.mp4");
		v.start();
		for (int i = 0; i < 100 && events.isEmpty(); i++) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle(); }
		System.out.println("EVENTS " + events + " playing=" + v.isPlaying() + " dur=" + v.getDuration());
		v.seekTo(5);
		assertEquals(5, v.getCurrentPosition());
		v.pause();
		assertFalse(v.isPlaying());
		v.stopPlayback();
		System.out.println("EVENTS " + events);
	}

	@Test
	public void network() {
		final boolean[] got = {false};
		NetworkChangedReceiver.getInstance().addListener(new unnamed.NetworkListener() { public void onNetworkChanged(boolean a) { got[0] = true; System.out.println("NET " + a); } });
		NetworkChangedReceiver.getInstance().onReceive(RuntimeEnvironment.getApplication(), new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		assertTrue(got[0]);
	}

	@Test
	public void signIns() {
		assertTrue(Robolectric.buildActivity(QQEntryActivity.class).setup().get().isFinishing());
		assertTrue(Robolectric.buildActivity(WBAuthActivity.class).setup().get().isFinishing());
		Intent share = new Intent().putExtra("url", "http://x").putExtra("title", "t");
		assertTrue(Robolectric.buildActivity(WBShareActivity.class, share).setup().get().isFinishing());
		assertTrue(Robolectric.buildActivity(QQShareActivity.class, share).setup().get().isFinishing());
		Intent wx = new Intent().putExtra(WXAPIFactory.RESPONSE_CODE, 0).putExtra(WXAPIFactory.AUTH_CODE, "abc");
		assertTrue(Robolectric.buildActivity(WXEntryActivity.class, wx).setup().get().isFinishing());
	}
}
