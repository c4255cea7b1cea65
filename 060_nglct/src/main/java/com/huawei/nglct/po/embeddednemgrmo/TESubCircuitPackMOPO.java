package com.huawei.nglct.po.embeddednemgrmo;

/**
 * Sub circuit pack (sub card) record of a board: the circuit pack record of the card in a sub slot.
 */
public class TESubCircuitPackMOPO extends TECircuitPackMOPO {
}
