package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public class FragmentSwitcher {

    private FragmentManager fragmentManager;
    private ArrayList<Fragment> fragments;
    private int selectedIndex;
    private int containerId;

    public FragmentSwitcher(FragmentManager fragmentManager, int containerId, ArrayList<Fragment> fragments) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.fragments = fragments;
        // With an empty list selectedIndex becomes 0 and getSelectedFragment throws.
        attachAll();
    }

    /**
     * One transaction per fragment: each is added to containerId and passed through hide, as
     * unselected fragments are in select.
     */
    private void attachAll() {
        for (Fragment fragment : fragments) {
            androidx.fragment.app.FragmentTransaction oT = fragmentManager.beginTransaction();
            oT.add(containerId, fragment)
              .hide(fragment)
              .commit();
        }

        // select the first
        select(0);
    }

    /**
     * Commits a separate transaction per fragment; an out-of-range position sends none to show, yet
     * is still stored.
     */
    public void select(int position) {
        for (int i = 0; i < fragments.size(); i++) {
            androidx.fragment.app.FragmentTransaction oT = fragmentManager.beginTransaction();
            Fragment fragment = fragments.get(i);

            if (i == position) {
                oT.show(fragment);
            } else {
                oT.hide(fragment);
            }

            oT.commit();
        }

        selectedIndex = position;
    }

    public Fragment getSelectedFragment() {
        return fragments.get(selectedIndex);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

}
