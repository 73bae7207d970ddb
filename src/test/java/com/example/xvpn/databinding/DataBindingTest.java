/*
 * Checks the generated binding classes against the app's layouts through the mapper. Each layout
 * id in the mapper's lookup is inflated through DataBindingUtil and must give a class named after
 * the layout, with every public View field set and the binding found again from its root. The
 * mapper must refuse a root whose tag belongs to another layout or is missing, and setting
 * variables followed by executePendingBindings must fill the views of an order row and of both
 * line tag row layouts. A plain Application is configured, so none of the app's own startup runs.
 */
package com.example.xvpn.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.andy.ae8a3c20.R;
import com.example.xvpn.BR;
import com.example.xvpn.DataBinderMapperImpl;
import com.example.xvpn.entity.OrderDetailEntity;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app's layouts bound through the data binding stand-in and the app's mapper. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DataBindingTest {
    /**
     * The plain Application is wrapped in an AppCompat theme so theme attributes the layouts refer
     * to resolve when inflated.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
    private final LayoutInflater inflater = LayoutInflater.from(context);

    @Test
    public void everyLayoutInflatesToItsBindingWithItsViewsInPlace() throws Exception {
        SparseIntArray layouts = DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP;
        // The count pins the size of the lookup; adding or removing a bound layout changes it and
        // this number must follow.
        assertEquals(102, layouts.size());
        for (int i = 0; i < layouts.size(); i++) {
            String name = context.getResources().getResourceEntryName(layouts.keyAt(i));
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layouts.keyAt(i), null, false);
            StringBuilder impl = new StringBuilder();
            // Each underscore-separated part of the layout name is capitalised and joined, so
            // item_order gives ItemOrder and the expected class ItemOrderBindingImpl.
            for (String part : name.split("_")) {
                impl.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            assertEquals(impl + "BindingImpl", binding.getClass().getSimpleName());
            // getFields returns public fields only, inherited ones included; every View-typed one
            // must be non-null, and the failure names the layout and field, as in
            // item_order.tvName.
            for (Field field : binding.getClass().getFields()) {
                if (View.class.isAssignableFrom(field.getType())) {
                    assertNotNull(name + "." + field.getName(), field.get(binding));
                }
            }
            // getBinding on the root must return this same instance, showing the binding is
            // attached to its root view.
            assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        }
    }

    @Test
    public void aRootWithTheWrongTagIsRefused() {
        View view = inflater.inflate(R.layout.item_order, null, false);
        // A tag naming another layout must give an IllegalArgumentException with this exact
        // message; after the tag is cleared any RuntimeException is accepted.
        view.setTag("layout/item_user_0");
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> new DataBinderMapperImpl().getDataBinder(null, view, R.layout.item_order));
        assertEquals("The tag for item_order is invalid. Received: layout/item_user_0", e.getMessage());
        view.setTag(null);
        assertThrows(RuntimeException.class,
                () -> new DataBinderMapperImpl().getDataBinder(null, view, R.layout.item_order));
    }

    @Test
    public void anOrderRowShowsItsDataAfterExecutePendingBindings() {
        ItemOrderBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_order, null, false);
        OrderDetailEntity order = new OrderDetailEntity();
        order.orderDesc = "VIP 月卡";
        order.orderID = "A1001";
        // A price of 12.5 is expected to show with two decimals, as "12.50" formatted into
        // xvpn_buy_price.
        order.price = 12.5;
        order.status = 1;
        binding.setData(order);
        // Values given by setData reach the views only once pending bindings are executed.
        binding.executePendingBindings();
        assertEquals("VIP 月卡", binding.tvName.getText().toString());
        assertEquals(context.getString(R.string.xvpn_order_status_1), binding.tvStatus.getText().toString());
        // mboundView2 is read through the Impl class, since it is not a member of
        // ItemOrderBinding.
        assertEquals(context.getString(R.string.xvpn_buy_price, "12.50"),
                ((ItemOrderBindingImpl) binding).mboundView2.getText().toString());
    }

    @Test
    public void aLineTagRowShowsItsNameAndCheckedState() {
        // Both layouts take the same name and checked variables, so one set of checks runs on
        // each; setVariable returns true only when the layout declares that variable.
        for (int layout : new int[]{R.layout.item_line_tag, R.layout.item_line_2}) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, null, false);
            assertTrue(binding.setVariable(BR.name, "香港 01"));
            assertTrue(binding.setVariable(BR.checked, true));
            binding.executePendingBindings();
            // The label is the root's first child in both layouts.
            TextView label = (TextView) ((ViewGroup) binding.getRoot()).getChildAt(0);
            assertEquals("香港 01", label.getText().toString());
            // Checked gives white text, 0xFFFFFFFF; after checked is set false and bindings run
            // again the text is black, 0xFF000000.
            assertEquals(0xFFFFFFFF, label.getCurrentTextColor());
            binding.setVariable(BR.checked, false);
            binding.executePendingBindings();
            assertEquals(0xFF000000, label.getCurrentTextColor());
        }
    }
}
