package unnamed;

import com.yanzhenjie.recyclerview.Ou3007Oou30070O00;

public interface ItemClickListener {
    /**
     * Receives the menu bridge object and the position that was clicked.
     */
    void onItemClick(Ou3007Oou30070O00 menuBridge, int position);
}
