/*
 * Extends ResponseModel with the random-number string returned to the caller.
 */
package com.huawei.vmf.adapter.fservice.antitheft.model.nbi;

import java.util.Objects;

/**
 * 防盗服务API获取随机数接口应答报文类
 */
public class RandomRespModel extends ResponseModel{
    private String randomNum;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // The inherited errcode comparison comes first, and then randomNum must match as well.
        if (!super.equals(o)) {
            return false;
        }
        RandomRespModel that = (RandomRespModel) o;
        return Objects.equals(getRandomNum(), that.getRandomNum());
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), getRandomNum());
    }

    @Override
    public String toString() {
        // Prints only randomNum; the errcode and errinfo from ResponseModel are left out of this
        // text, unlike QueryStatusRespModel's toString.
        return "RandomRespModel(randomNum=" + getRandomNum() + ")";
    }

    public String getRandomNum() {
        return randomNum;
    }

    public void setRandomNum(String randomNum) {
        this.randomNum = randomNum;
    }
}
