/*
 * Carries the background color chosen for the curve area in one shared instance. The instance is
 * built inside the nested holder class, so it exists only from the first getEvent call on.
 * getColor throws TEOTDRGraphEventNotInitException until setColor supplies a non-null color, and
 * renewEvent clears the color again.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

import java.awt.Color;

/**
 * 修改曲线背景颜色事件。
 * 
 */
public final class TEOTDRGraphToolbarChgGraphBgColorEvent implements TEOTDRGraphEvent {
    /**
     * 本类的实例。
     */
    private static TEOTDRGraphToolbarChgGraphBgColorEvent instance = null;

    /**
     * 本类的实例初始化辅助类。
     */
    private static class LasyInitializer {
        static {
            // The static block runs once, when the JVM initializes the holder on its first use, so
            // the outer field stays null until that first getEvent call.
            if (null == instance) {
                instance = new TEOTDRGraphToolbarChgGraphBgColorEvent();
            }
        }

        static TEOTDRGraphToolbarChgGraphBgColorEvent getEvent() {
            return instance;
        }
    }

    /**
     * 颜色。
     */
    private Color color = null;

    /**
     * 构造函数。
     */
    private TEOTDRGraphToolbarChgGraphBgColorEvent() {
    }

    /**
     * 获取事件的唯一实例。
     * 
     * @return TEOTDRGraphToolbarChgGraphBgColorEvent 实例
     */
    public static TEOTDRGraphToolbarChgGraphBgColorEvent getEvent() {
        // Calling this is what triggers the holder's initialization and creates the instance.
        return LasyInitializer.getEvent();
    }

    @Override
    public Class getListenerClass() {
        return TEOTDRGraphToolbarChgGraphBgColorListener.class;
    }

    @Override
    public void renewEvent() {
        this.setColor(null);
    }

    /**
     * 获取事件带有的颜色信息。
     * 
     * @return Color 颜色
     */
    public Color getColor() throws TEOTDRGraphEventNotInitException {
        if (null == this.color) {
            throw TEOTDRGraphEventNotInitException.getException();
        }
        return color;
    }

    /**
     * 设置事件带有的颜色信息。
     * 
     * @param color
     *            颜色
     *            
     * @return void
     */
    public void setColor(Color color) {
        this.color = color;
    }
}
