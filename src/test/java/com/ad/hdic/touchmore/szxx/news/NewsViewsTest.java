/*
 * Robolectric tests that put each news widget into a bare Activity and drive it the way a user
 * would. Time is moved on with Screens.settle, and fingers are faked with Ui.pull, Ui.bannerPage
 * and hand-made MotionEvents. The tests count listener calls and read the header and footer texts.
 * Each test gets a fresh host from setUp, so no view or listener carries over between tests. The
 * Util test is plain JVM logic apart from its real sleeps.
 */
package com.ad.hdic.touchmore.szxx.news;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.Screens;
import com.ad.hdic.touchmore.szxx.utils.Util;
import com.ad.hdic.touchmore.szxx.view.banner.Banner;
import com.ad.hdic.touchmore.szxx.view.banner.GlideImageLoader;
import com.ad.hdic.touchmore.szxx.view.load.RefreshLoadMoreLayout;
import com.ad.hdic.touchmore.szxx.view.refresh.PullToRefreshView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The views the news screens are built of (banner, pull to refresh, load more) and the utilities they use. */
@RunWith(RobolectricTestRunner.class)
public class NewsViewsTest {
    /**
     * Rebuilt before every test; each test replaces its content view with the widget under test.
     */
    private Activity host;

    @Before
    public void setUp() {
        // setup() takes the Activity through create, start and resume and makes it visible, so a
        // content view set later is attached and can be laid out and touched.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Turns page by page, reports real positions, comes round from the last to the first; a finger holds it. */
    @Test
    public void banner_turnsWrapsAndPausesUnderFinger() throws Exception {
        Banner banner = new Banner(host);
        // A fixed 300x200 size gives the pager a real page width to scroll across.
        host.setContentView(banner, new FrameLayout.LayoutParams(300, 200));
        List<Integer> shown = new ArrayList<>();
        List<Integer> tapped = new ArrayList<>();
        // The settle amounts below are timed against this 1000 ms delay.
        banner.setDelayTime(1000);
        banner.setImages(Arrays.asList("a.png", "b.png", "c.png")).setImageLoader(new GlideImageLoader())
                .setOnBannerListener(tapped::add).setOnPositionListener(shown::add).start();
        // The ViewPager is read as the banner's first child, so this depends on Banner's child
        // order.
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        // First turn: 1000 then 700 ms, which is t=1700. Each later turn: 300 ms, reaching the
        // next due time (2000, 3000), then 700 ms for the slide. That makes three turns by t=3700.
        for (int turn = 0; turn < 3; turn++) {
            Screens.settle(turn == 0 ? 1000 : 300);
            Screens.settle(700);
            // the frames Android would draw while the page slides
            pager.computeScroll();
            pager.computeScroll();
        }
        // At t=3800 the fourth turn, due at 4000, has not come yet.
        Screens.settle(100);
        // Positions are reported 0-based and wrap from 2 back to 0.
        assertEquals(Arrays.asList(1, 2, 0), shown);
        // Real position 0 sits at pager item 1 after the wrap.
        assertEquals(1, pager.getCurrentItem());
        // Tapping the page on screen reports its real position, 0, rather than the pager index.
        Screens.press(Ui.bannerPage(banner));
        assertEquals(Arrays.asList(0), tapped);

        // While a finger is down, 2500 ms (over two delays) pass with no new position.
        banner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        Screens.settle(2500);
        assertEquals(3, shown.size());
        // Lifting the finger restarts the timer, so one 1000 ms delay gives exactly one more turn.
        banner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        Screens.settle(1000);
        assertEquals(Arrays.asList(1, 2, 0, 1), shown);

        // With a single image the adapter holds one page, and 2500 ms bring no turn.
        banner.update(Arrays.asList("only.png"));
        Screens.settle(2500);
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(4, shown.size());
    }

    /** Only a pull past the header's height refreshes, once until completed; load more needs the list's end and more pages. */
    @Test
    public void pullToRefresh_pullsAndTheirLimits() throws Exception {
        // This layout wraps the lv_learn list in the PullToRefreshView.
        host.setContentView(R.layout.activity_search_learning);
        PullToRefreshView refresh = host.findViewById(R.id.refresh_view);
        ListView list = host.findViewById(R.id.lv_learn);
        List<String> rows = new ArrayList<>();
        // Forty rows make the list taller than the view, so its top and its end are different
        // scroll states.
        for (int i = 0; i < 40; i++) {
            rows.add("第" + i + "行");
        }
        list.setAdapter(new ArrayAdapter<>(host, android.R.layout.simple_list_item_1, rows));
        // Index 0 counts header refreshes and index 1 counts footer loads.
        int[] pulls = new int[2];
        refresh.setOnHeaderRefreshListener(v -> pulls[0]++);
        refresh.setOnFooterRefreshListener(v -> pulls[1]++);
        Screens.settle(100);
        // Header text is child 1 of child 0 and footer text is child 1 of child 2, so this depends
        // on the header, list, footer order.
        TextView header = (TextView) ((ViewGroup) refresh.getChildAt(0)).getChildAt(1);
        TextView footer = (TextView) ((ViewGroup) refresh.getChildAt(2)).getChildAt(1);

        // 80 px stays within the header's height, so nothing refreshes.
        Ui.pull(refresh, 80);
        assertEquals(0, pulls[0]);
        // The second 400 px pull comes while the first refresh is still running and is not
        // counted.
        Ui.pull(refresh, 400);
        Ui.pull(refresh, 400);
        assertEquals(1, pulls[0]);
        assertEquals("正在刷新...", header.getText());
        refresh.onHeaderRefreshComplete();
        assertEquals("下拉刷新", header.getText());

        // Pulling up while the list is at its top loads nothing.
        Ui.pull(refresh, -400);
        assertEquals(0, pulls[1]);
        list.setSelection(39);
        Screens.settle(100);
        // With the list at its end, a downward pull no longer refreshes, so the count stays 1.
        Ui.pull(refresh, 400);
        assertEquals(1, pulls[0]);
        Ui.pull(refresh, -400);
        assertEquals(1, pulls[1]);
        assertEquals("正在加载...", footer.getText());
        refresh.onFooterRefreshComplete();
        // After setRefreshEnd(false), a further upward pull at the end is not counted, and the
        // footer shows its idle text.
        refresh.setRefreshEnd(false);
        Ui.pull(refresh, -400);
        assertEquals(1, pulls[1]);
        assertEquals("上拉加载更多", footer.getText());
    }

    /** Pull refreshes; reaching the end loads more once per new end; after the last page nothing loads and the end is told. */
    @Test
    public void refreshLoadMore_autoLoadAndLastPage() throws Exception {
        host.setContentView(R.layout.fragment_learn);
        RefreshLoadMoreLayout layout = host.findViewById(R.id.refresh_view);
        RecyclerView recycler = host.findViewById(R.id.lv_learn);
        // 20 rows of 100 px each; see Rows.
        Rows rows = new Rows(20);
        recycler.setLayoutManager(new LinearLayoutManager(host));
        recycler.setAdapter(rows);
        int[] calls = new int[2];
        // autoLoadMore makes reaching the last row load by itself, without a pull.
        layout.init(new RefreshLoadMoreLayout.Config(new RefreshLoadMoreLayout.CallBack() {
            @Override
            public void onRefresh() {
                calls[0]++;
            }

            @Override
            public void onLoadMore() {
                calls[1]++;
            }
        }).autoLoadMore());
        Screens.settle(100);
        TextView footer = (TextView) ((ViewGroup) layout.getChildAt(2)).getChildAt(1);

        Ui.pull(layout, 400);
        assertEquals(1, calls[0]);
        layout.stopRefresh();
        recycler.scrollToPosition(19);
        Screens.settle(100);
        assertEquals(1, calls[1]);
        assertEquals("正在加载...", footer.getText());
        // Laying out again at the same end after stopLoadMore does not load a second time.
        layout.stopLoadMore();
        recycler.requestLayout();
        Screens.settle(100);
        assertEquals(1, calls[1]);
        // Growing to 30 rows gives a new end at position 29, and reaching it loads again.
        rows.count = 30;
        rows.notifyDataSetChanged();
        Screens.settle(100);
        recycler.scrollToPosition(29);
        Screens.settle(100);
        assertEquals(2, calls[1]);

        layout.stopLoadMore();
        // This call marks the last page, and the footer then reads its end text.
        layout.stopRefresh(true, true, 0);
        Screens.settle(100);
        assertEquals("没有更多了", footer.getText());
        // Even with one new row and an upward pull, nothing loads once the last page has been
        // marked.
        rows.count = 31;
        rows.notifyDataSetChanged();
        Screens.settle(100);
        Ui.pull(layout, -400);
        assertEquals(2, calls[1]);
        assertEquals("没有更多了", footer.getText());
    }

    /** Counts of 10000 and more, video durations, the banner counter, the notice and clean-up dates, the click guard. */
    @Test
    public void util_countsTimesDatesAndClickGuard() throws Exception {
        // 12345/10000 = 1.2345 gives "1.2", and 1.9999 gives "1.9", not "2.0": the value is cut to
        // one decimal, not rounded.
        assertEquals("1.2", Util.deciMal(12345, 10000));
        assertEquals("1.9", Util.deciMal(19999, 10000));
        // A divisor of 0 gives "0" instead of throwing.
        assertEquals("0", Util.deciMal(5, 0));
        // Seconds become mm:ss, with hours added from 3600 up: 3661 = 1 h 1 min 1 s. Negative
        // input gives 00:00.
        assertEquals("00:59", Util.getUserTime(59));
        assertEquals("01:01:01", Util.getUserTime(3661));
        assertEquals("00:00", Util.getUserTime(-5));
        // Numbers below 10 get a leading zero.
        assertEquals("09", Util.intToString(9));
        assertEquals("10", Util.intToString(10));

        // Today is formatted in the same yyyy-MM-dd pattern the Util methods parse.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        // The result is true only when the first date is strictly earlier. Equal or unparsable
        // dates give false.
        assertTrue(Util.compareDate("2020-12-31", today));
        assertFalse(Util.compareDate(today, today));
        assertFalse(Util.compareDate("不是日期", today));
        // True when today lies in the range, which a range of only today always does. A range in
        // 2020 does not.
        assertTrue(Util.isTimeInNow(today, today));
        assertFalse(Util.isTimeInNow("2020-12-22", "2020-12-31"));
        // 1 when the first date is later. A null second date gives 0.
        assertEquals(Integer.valueOf(1), Util.getCompareToDate("2024-01-02", "2024-01-01"));
        assertEquals(Integer.valueOf(0), Util.getCompareToDate("2024-01-02", null));

        // The guard lets a click through only after a quiet gap: true after 550 ms, false right
        // after, true after another 550 ms. The first sleep also clears any earlier click in the
        // same JVM.
        Thread.sleep(550);
        assertTrue(Util.isNotFastClick());
        assertFalse(Util.isNotFastClick());
        Thread.sleep(550);
        assertTrue(Util.isNotFastClick());
    }

    /** A list of fixed-height rows. */
    private static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Left mutable so a test can grow the list and then call notifyDataSetChanged.
         */
        int count;

        Rows(int count) {
            this.count = count;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = new TextView(parent.getContext());
            // A fixed 100 px height makes 20 rows overflow the view and keeps positions
            // predictable.
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            // ViewHolder is abstract, so an empty anonymous subclass is made.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText("第" + position + "行");
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }
}
