package com.velvabex.logoai.network.bean;

/**
 * One row of the bill list. It carries the order and invoice fields of Bills.HistoryBean, so a
 * row can be handed to the invoice dialog as it is.
 */
public class NewBills extends Bills.HistoryBean {
}
