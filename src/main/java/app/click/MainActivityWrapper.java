/*
 * Tab configuration strategy for the main screen's tab mediator: for each tab position it inflates
 * a custom tab layout and fills its title, text colour and icon from the activity's per-position
 * lists.
 */
package app.click;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galtelio.arroga.MainActivity;
import com.galtelio.arroga.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class MainActivityWrapper implements TabLayoutMediator.TabConfigurationStrategy {
    public final MainActivity activity;

    public MainActivityWrapper(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Gives each tab its custom view: the title, and the selected icon and colour for the initial
     * tab, the normal ones for the others.
     */
    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // Inflated with a null parent, so layout params declared on the tab layout's root are not
        // applied here.
        View tabView = LayoutInflater.from(activity).inflate(R.layout.item_main_tab, null);
        TextView titleView = tabView.findViewById(R.id.tab_text);
        ImageView iconView = tabView.findViewById(R.id.tab_icon);
        // Only the tab at the static initial index gets the selected colour and icon; with an
        // index of 0, tab 0 is styled selected and tabs 1 and 2 normal.
        boolean selected = position == MainActivity.initialTabIndex;
        titleView.setText(activity.getTabTitles().get(position));
        titleView.setTextColor(activity.getColor(selected ? R.color.main_tab_color_selected : R.color.main_tab_color_normal));
        // The title list and both icon lists are indexed by the same position, so each needs an
        // entry for every tab or get throws.
        iconView.setImageResource((selected ? activity.getSelectedTabIcons() : activity.getNormalTabIcons()).get(position));
        tab.setCustomView(tabView);
    }
}
