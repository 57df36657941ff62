/*
 * Robolectric tests for the SDK's three list adapters used on their own: the area-code list, the
 * account spinner with its footer, and the subsidiary account list. Each test builds rows with
 * getView and reads their widgets, found by resource name.
 */
package com.cy.yyjia.sdk.a;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.cy.yyjia.sdk.bean.MobileArea;
import com.cy.yyjia.sdk.bean.SubsidiaryInfo;
import com.cy.yyjia.sdk.h.ResourceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The three adapters on their own. */
@RunWith(RobolectricTestRunner.class)
public class AdapterTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Ids are looked up by name through ResourceUtil, so the row layouts must define tv_name,
     * iv_delete, tv_go and tv_modify.
     */
    private View find(View row, String id) {
        return row.findViewById(ResourceUtil.getIdById(activity, id));
    }

    private String name(View row) {
        return ((TextView) find(row, "tv_name")).getText().toString();
    }

    @Test
    public void areaCodesShowPlusTheCodeAndAnEmptyListGivesTheDefaultRow() {
        MobileArea hongKong = new MobileArea();
        hongKong.setCode("852");
        assertEquals("+852", name(new AreaCodeAdapter(activity, List.of(hongKong)).getView(0, null, null)));
        // An empty list still gives one row, the default +86.
        AreaCodeAdapter empty = new AreaCodeAdapter(activity, new ArrayList<>());
        assertEquals(1, empty.getCount());
        assertEquals("+86", name(empty.getView(0, null, null)));
    }

    @Test
    public void spinnerStylesTheFooterAndReportsTapPositions() {
        // The last item, 其他账号, is the footer: its text is centred and it has no delete icon.
        SpinnerListAdapter adapter = new SpinnerListAdapter(activity, List.of("a", "b", "其他账号"));
        List<String> taps = new ArrayList<>();
        adapter.setItemClickListener((v, position) -> taps.add("item " + position));
        adapter.setDeleteListener((v, position) -> taps.add("delete " + position));
        View footer = adapter.getView(2, null, null);
        assertEquals(Gravity.CENTER, ((TextView) find(footer, "tv_name")).getGravity());
        assertEquals(View.GONE, find(footer, "iv_delete").getVisibility());
        // Passing the footer in as the reused view checks that an ordinary row turns its delete
        // icon back on.
        View row = adapter.getView(0, footer, null);
        assertEquals(View.VISIBLE, find(row, "iv_delete").getVisibility());
        row.performClick();
        find(row, "iv_delete").performClick();
        adapter.getView(1, null, null).performClick();
        // Taps on a row and on its delete icon report that row's position to the matching
        // listener, in tap order.
        assertEquals(List.of("item 0", "delete 0", "item 1"), taps);
    }

    @Test
    public void onlyNormalSubsidiariesGetALabelAndTaps() {
        // The arguments are id, name and status. The first entry has status no and an empty name;
        // the second has status yes.
        SubsidiaryAdapter adapter = new SubsidiaryAdapter(activity, List.of(new SubsidiaryInfo("1", "", "no"), new SubsidiaryInfo("2", "封号", "yes")), null);
        // The empty name falls back to 小号 followed by a number, which is 1 here.
        assertEquals("小号1", name(adapter.getView(0, null, null)));
        // Reusing the first row's view for the second entry checks that its label and tap
        // listeners are cleared rather than carried over.
        View closed = adapter.getView(1, adapter.getView(0, null, null), null);
        assertEquals("", name(closed));
        assertFalse(find(closed, "tv_go").hasOnClickListeners());
        assertFalse(find(closed, "tv_modify").hasOnClickListeners());
    }
}
