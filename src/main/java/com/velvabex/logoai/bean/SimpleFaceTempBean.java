/*
 * Lombok generates getters, setters, a no-argument constructor and one taking id, tempName and
 * sourceId in that order.
 */
package com.velvabex.logoai.bean;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
public class SimpleFaceTempBean {
    private int id;
    private String tempName;
    private String sourceId;
}
