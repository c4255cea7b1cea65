/*
 * Abstract base holding an address string and twelve conversion parameter strings: letters A, B
 * and C each with indices 1 and 2, and a matching set of six with the Ret suffix. It adds no
 * equals, hashCode or getDevID, so those come from its parent class or a concrete subclass. Every
 * field is public and also has a plain getter and setter, so reading or writing either way has the
 * same effect.
 */
package com.huawei.nglct.po.embeddednemgrmo.marine;

public abstract class TEASNAbstractAmpPO extends TEASNAbstractSubDevPO {
    public String Addr;
    /**
     * The six unsuffixed parameters pair one to one with the six Ret parameters below by letter
     * and index, so ConversParaB2 pairs with ConversParaB2Ret.
     */
    public String ConversParaA1;
    public String ConversParaA2;
    public String ConversParaB1;
    public String ConversParaB2;
    public String ConversParaC1;
    public String ConversParaC2;
    /**
     * Values here are stored and returned exactly as given; no accessor parses, checks or converts
     * the strings, and null stays null.
     */
    public String ConversParaA1Ret;
    public String ConversParaA2Ret;
    public String ConversParaB1Ret;
    public String ConversParaB2Ret;
    public String ConversParaC1Ret;
    public String ConversParaC2Ret;
    
    public String getAddr() {
        return Addr;
    }
    public void setAddr(String addr) {
        Addr = addr;
    }

    public String getConversParaA1() {
        return ConversParaA1;
    }
    public void setConversParaA1(String conversParaA1) {
        ConversParaA1 = conversParaA1;
    }
    
    public String getConversParaA2() {
        return ConversParaA2;
    }
    public void setConversParaA2(String conversParaA2) {
        ConversParaA2 = conversParaA2;
    }
    
    public String getConversParaB1() {
        return ConversParaB1;
    }
    public void setConversParaB1(String conversParaB1) {
        ConversParaB1 = conversParaB1;
    }
    
    public String getConversParaB2() {
        return ConversParaB2;
    }
    public void setConversParaB2(String conversParaB2) {
        ConversParaB2 = conversParaB2;
    }
    
    public String getConversParaC1() {
        return ConversParaC1;
    }
    public void setConversParaC1(String conversParaC1) {
        ConversParaC1 = conversParaC1;
    }
    
    public String getConversParaC2() {
        return ConversParaC2;
    }
    public void setConversParaC2(String conversParaC2) {
        ConversParaC2 = conversParaC2;
    }
    
    public String getConversParaA1Ret() {
        return ConversParaA1Ret;
    }
    public void setConversParaA1Ret(String conversParaA1Ret) {
        ConversParaA1Ret = conversParaA1Ret;
    }
    
    public String getConversParaA2Ret() {
        return ConversParaA2Ret;
    }
    public void setConversParaA2Ret(String conversParaA2Ret) {
        ConversParaA2Ret = conversParaA2Ret;
    }
    
    public String getConversParaB1Ret() {
        return ConversParaB1Ret;
    }
    public void setConversParaB1Ret(String conversParaB1Ret) {
        ConversParaB1Ret = conversParaB1Ret;
    }
    
    public String getConversParaB2Ret() {
        return ConversParaB2Ret;
    }
    public void setConversParaB2Ret(String conversParaB2Ret) {
        ConversParaB2Ret = conversParaB2Ret;
    }
    
    public String getConversParaC1Ret() {
        return ConversParaC1Ret;
    }
    public void setConversParaC1Ret(String conversParaC1Ret) {
        ConversParaC1Ret = conversParaC1Ret;
    }
    
    public String getConversParaC2Ret() {
        return ConversParaC2Ret;
    }
    public void setConversParaC2Ret(String conversParaC2Ret) {
        ConversParaC2Ret = conversParaC2Ret;
    }
    
}
