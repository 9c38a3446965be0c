package com.velvabex.logoai.manager.bean;

/**
 * A product of the bundled product list (assets/charge.data). It has the fields of ChargeInfoV2,
 * so a list read from that file can stand wherever ChargeInfoV2 items are expected.
 */
public class ChargeInfo extends ChargeInfoV2 {
}
