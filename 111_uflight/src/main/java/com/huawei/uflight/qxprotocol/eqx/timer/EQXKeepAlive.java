package com.huawei.uflight.qxprotocol.eqx.timer;

/**
 * EQX timer keepAlive
 */
class EQXKeepAlive
{
}
