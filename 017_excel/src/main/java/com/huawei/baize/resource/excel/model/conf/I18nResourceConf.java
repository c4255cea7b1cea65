/*
 * Describes where localized text is loaded from, either a resource bundle path or a root path plus
 * file name, together with a Locale. JAXB maps all four fields to XML attributes, converting the
 * Locale through LocaleAdapter. The class is final, has no setters, and has only private
 * constructors, so code creates instances only through the static factories or the builder. Every
 * factory routes through the builder, and the two-argument forms supply the JVM default locale.
 * Each factory fills one lookup style and leaves the other's fields null, but the builder itself
 * does not stop both styles being set together.
 */
package com.huawei.baize.resource.excel.model.conf;

import com.huawei.baize.resource.excel.model.adapter.LocaleAdapter;

import java.util.Locale;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public final class I18nResourceConf {
    @XmlAttribute
    private String resourceBundle;
    @XmlAttribute
    private String resourceRoot;
    @XmlAttribute
    private String resourceFile;
    /**
     * Locale is not a plain attribute type, so the adapter converts it to and from the attribute
     * string.
     */
    @XmlJavaTypeAdapter(LocaleAdapter.class)
    @XmlAttribute
    private Locale locale;

    /**
     * Left private with no body; it creates the empty instance that reflective binding fills in.
     */
    private I18nResourceConf() {
    }

    private I18nResourceConf(String resourceBundle, String resourceRoot, String resourceFile, Locale locale) {
        this.resourceBundle = resourceBundle;
        this.resourceRoot = resourceRoot;
        this.resourceFile = resourceFile;
        this.locale = locale;
    }

    /**
     * Sets only the bundle; resourceRoot and resourceFile stay null. A null locale is kept as
     * null, because calling locale() marks it as set even when the value is null.
     */
    public static I18nResourceConf ofResourceBundle(String resourceBundlePath, Locale locale) {
        return I18nResourceConf.builder().resourceBundle(resourceBundlePath).locale(locale).build();
    }

    /**
     * The default locale is read when this is called, so a later change to Locale.getDefault does
     * not affect the returned instance.
     */
    public static I18nResourceConf ofResourceBundle(String resourceBundlePath) {
        return ofResourceBundle(resourceBundlePath, I18nResourceConf.defaultLocale());
    }

    /**
     * Sets root and file while leaving resourceBundle null; the same null-locale rule applies as
     * in the bundle factory.
     */
    public static I18nResourceConf of(String resRootPath, String resFileName, Locale locale) {
        return I18nResourceConf.builder().resourceRoot(resRootPath).resourceFile(resFileName).locale(locale).build();
    }

    public static I18nResourceConf of(String resRootPath, String resFileName) {
        return of(resRootPath, resFileName, I18nResourceConf.defaultLocale());
    }

    /**
     * Both the factories and the builder's fallback take the default from this single place.
     */
    private static Locale defaultLocale() {
        return Locale.getDefault();
    }

    public static I18nResourceConfBuilder builder() {
        return new I18nResourceConfBuilder();
    }

    public String getResourceBundle() {
        return this.resourceBundle;
    }

    public String getResourceRoot() {
        return this.resourceRoot;
    }

    public String getResourceFile() {
        return this.resourceFile;
    }

    public Locale getLocale() {
        return this.locale;
    }

    public static class I18nResourceConfBuilder {
        private String resourceBundle;
        private String resourceRoot;
        private String resourceFile;
        /**
         * Separates "locale() never called" from "locale(null) called", which build treats
         * differently.
         */
        private boolean localeSet;
        private Locale localeValue;

        I18nResourceConfBuilder() {
        }

        public I18nResourceConfBuilder resourceBundle(String resourceBundle) {
            this.resourceBundle = resourceBundle;
            return this;
        }

        public I18nResourceConfBuilder resourceRoot(String resourceRoot) {
            this.resourceRoot = resourceRoot;
            return this;
        }

        public I18nResourceConfBuilder resourceFile(String resourceFile) {
            this.resourceFile = resourceFile;
            return this;
        }

        public I18nResourceConfBuilder locale(Locale locale) {
            this.localeValue = locale;
            this.localeSet = true;
            return this;
        }

        /**
         * For example, builder().resourceBundle("x").build() gets Locale.getDefault(), while
         * builder().locale(null).build() keeps a null locale.
         */
        public I18nResourceConf build() {
            Locale localeValue = this.localeValue;
            if (!this.localeSet) {
                localeValue = I18nResourceConf.defaultLocale();
            }
            return new I18nResourceConf(resourceBundle, resourceRoot, resourceFile, localeValue);
        }

        /**
         * Shows the raw locale value, which prints null when locale() was never called even though
         * build would substitute the default.
         */
        public String toString() {
            return "I18nResourceConf.I18nResourceConfBuilder(resourceBundle=" + this.resourceBundle + ", resourceRoot=" + this.resourceRoot + ", resourceFile=" + this.resourceFile + ", locale$value=" + this.localeValue + ")";
        }
    }
}
