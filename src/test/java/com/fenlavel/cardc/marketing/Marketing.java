package com.fenlavel.cardc.marketing;

import android.content.Intent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.fenlavel.cardc.Jobs;
import com.fenlavel.cardc.MainActivity;
import com.fenlavel.cardc.utils.SpUtil;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

import stubserver.Api;

/** The marketing tests' start: a logged-in user, and what the car detail hands its entries. */
final class Marketing {

    static final String CAR = "C1001";
    static final String[] PICS = {"https://c5.cars-erp.example/Admin/upload/car/C1001_1.jpg",
            "https://c5.cars-erp.example/Admin/upload/car/C1001_2.jpg"};

    private Marketing() {
    }

    /** What LoginActivity and the home page store: the user, the server, the user's config. */
    static void logIn() {
        Jobs.logIn("zhangsan", "123456");
        SpUtil.getInstance().write("loginstaus", true);
        SpUtil.getInstance().write("config", Api.config(Collections.singletonMap("username", "zhangsan")));
        SpUtil.getInstance().write("eprid", "1001");
    }

    static MainActivity main() {
        logIn();
        return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("select", "1")).setup().get();
    }

    /** CarDetailActivity's 海报 entry (carHaiBao) for a car first registered in "2018 5", 3.2 (万公里). */
    static Intent posterEntry(String shangpai) {
        return new Intent().putStringArrayListExtra("picList", new ArrayList<>(Arrays.asList(PICS)))
                .putExtra("carid", CAR).putExtra("clpp", "大众朗逸").putExtra("shangpai", shangpai)
                .putExtra("gongli", "3.2").putExtra("price", "8.80万");
    }

    /** CarDetailActivity's Douyin share (tiktok) for the same car. */
    static Intent douyinEntry() {
        return new Intent().putExtra("copyInfo", "大众朗逸 2018年5月上牌 仅售8.80万").putExtra("carId", CAR)
                .putExtra("pics", PICS).putExtra("clpp", "大众朗逸").putExtra("shangpai", "2018 5")
                .putExtra("gongli", "3.2").putExtra("price", "8.80万");
    }

    /** A tap, then the looper runs (ButterKnife takes no second tap before). */
    static void click(View view) {
        view.performClick();
        Jobs.idle();
    }

    /** The page asks the app to open url, as a link or script of the page does. */
    static boolean pageOpens(WebView web, String url) {
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(Marketing.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (p, m, a) -> m.getName().equals("getUrl")
                        ? android.net.Uri.parse(url) : m.getName().equals("getRequestHeaders") ? Collections.emptyMap() : false);
        return shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request);
    }

    /** The page's script calls window.jsInAndroid.method(value). */
    static void script(WebView web, String method, String value) throws Exception {
        Object bridge = shadowOf(web).getJavascriptInterface("jsInAndroid");
        Method m = bridge.getClass().getMethod(method, String.class);
        m.setAccessible(true);
        m.invoke(bridge, value);
    }

    /**
     * A page of this height (CSS pixels, scale 1) shows in the WebView and fills it: Robolectric's
     * WebView renders nothing and measures itself 0 x 0.
     */
    static void pageHeight(WebView web, int height) throws Exception {
        Object provider = ReflectionHelpers.getField(web, "mProvider");
        // what the real provider sizes the view with: WebView's own access to View's measure and frame
        Object view = Class.forName("android.webkit.WebView$PrivateAccess").getConstructor(WebView.class).newInstance(web);
        Method measured = view.getClass().getMethod("setMeasuredDimension", int.class, int.class);
        Method frame = view.getClass().getMethod("super_setFrame", int.class, int.class, int.class, int.class);
        ReflectionHelpers.setField(web, "mProvider", proxy(provider, (m, a) -> {
            if (m.getName().equals("getViewDelegate")) {
                return proxy(m.invoke(provider), (d, b) -> d.getName().equals("onMeasure") ? measured.invoke(view,
                        View.MeasureSpec.getSize((int) b[0]), View.MeasureSpec.getSize((int) b[1]))
                        : d.getName().equals("setFrame") ? frame.invoke(view, b) : null);
            }
            return m.getName().equals("getContentHeight") ? (Object) height : m.getName().equals("getScale") ? (Object) 1f : null;
        }));
        web.requestLayout();
        Jobs.idle();
    }

    interface Call {
        Object call(Method m, Object[] args) throws Exception;
    }

    /** Answers as the original, but for the calls the answer names (non-null). */
    static Object proxy(Object original, Call answer) {
        return Proxy.newProxyInstance(original.getClass().getClassLoader(), original.getClass().getInterfaces(),
                (p, m, a) -> {
                    Object result = answer.call(m, a);
                    return result != null || m.getName().equals("onMeasure") ? result : m.invoke(original, a);
                });
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> last(String collection) {
        List<Object> rows = Jobs.rows(collection);
        return (Map<String, Object>) rows.get(rows.size() - 1);
    }
}
