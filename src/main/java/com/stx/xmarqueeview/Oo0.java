package com.stx.xmarqueeview;

import android.view.View;

import java.util.List;

public abstract class Oo0<T> {

    protected List<T> Oo0;
    private Oo0_2 〇0〇oO08;

    public Oo0(List<T> datas) {
        this.Oo0 = datas;
        if (datas == null)
            throw new RuntimeException("XMarqueeView datas is Null");
    }

    public int Oo0() {
        return Oo0 == null ? 0 : Oo0.size();
    }

    /**
     * Outside call updates the data
     */
    public void Oo0〇8(List<T> datas) {
        this.Oo0 = datas;
        〇0〇oO08();
    }

    /**
     * get ItemView
     */
    public abstract View Oo(XMarqueeView parent);

    /**
     * Bind data
     */
    public abstract void o8〇0〇(View parent, View view, int position);

    public void O〇Oo〇0O00(Oo0_2 listener) {
        this.〇0〇oO08 = listener;
    }

    public void 〇0〇oO08() {
        if (〇0〇oO08 != null)
            〇0〇oO08.Oo0();
    }

    public interface Oo0_2 {
        void Oo0();
    }
}
