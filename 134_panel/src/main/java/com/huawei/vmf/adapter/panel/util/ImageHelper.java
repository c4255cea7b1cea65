/*
 * Recolours panel images by replacing one exact RGB colour in a template with a new colour and
 * writing the result to disk. Two ways exist. The three-argument generateImage goes through an AWT
 * ColorFilter image pipeline and saves an opaque GIF. The four-argument one copies the image into
 * an ARGB buffer, swaps matching pixels in place and writes PNG-encoded data to the given path.
 * Both catch every exception and only log the destination's relative path, so callers never see a
 * failure.
 */
package com.huawei.vmf.adapter.panel.util;

import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.commonutil.CommonUtil;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageFilter;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 与图片有关的Helper，主要实现图片的颜色改变功能
 *
 */
public class ImageHelper
{
    private static final Logger logger = LoggerFactory.getLogger(ImageHelper.class);
    
    /**
     * 通过给定的源图片和目标图片完整路径，以及渲染颜色生成新的图片
     * @param souce 源图片文件的完整路径文件名
     * @param des 目标图片文件完整路径名
     * @param rendedColor 需要渲染的颜色
     */
    
    public static void generateImage(String souce, String des, Color rendedColor)
    {
        // ImageIcon(String) waits for the image to load. A missing file gives an icon of width -1,
        // which later makes the BufferedImage constructor throw; that exception is caught below.
        Image image = new ImageIcon(souce).getImage();
        
        // Uses the overload with the fixed filter colour, so only pixels of that exact colour are
        // recoloured.
        ImageIcon imageIcon = createImageIconWithState(image, rendedColor);
        
        File saveFile = FileGenerator.generate(des);
        try
        {
            // 保存渲染后的图片到目标文件中
            saveImageAsGif(imageIcon, saveFile);
        }
        catch (Exception e)
        {
            // Only the path is logged, not the exception, so the cause of the failure is not
            // recorded.
            logger.error("gen image file error, file name = {}.", CommonUtil.getRelativePath(des));
        }
    }
    
    /**
     * 设置图像的颜色
     * @param bufferedImage 原图
     * @param filterColor 需要替换的颜色
     * @param tempColor 替换后的颜色 
     */
    private static void setColorToImage(BufferedImage bufferedImage, Color filterColor, Color tempColor)
    {
        int R, G, B;
        // The filter colour's alpha is not read, so matching is on RGB alone.
        int Rdest = filterColor.getRed();
        int Gdest = filterColor.getGreen();
        int Bdest = filterColor.getBlue();
        
        // 遍历图像的像素，设置颜色
        for (int y = bufferedImage.getMinY(); y < bufferedImage.getHeight(); y++)
        {
            for (int x = bufferedImage.getMinX(); x < bufferedImage.getWidth(); x++)
            {
                // getRGB returns packed ARGB in the default sRGB model whatever the buffer's
                // storage type.
                int rgb = bufferedImage.getRGB(x, y);
                
                // The alpha byte is masked out, so a fully transparent pixel whose RGB matches is
                // also replaced, and becomes opaque.
                R = (rgb & 0xff0000) >> 16;
                G = (rgb & 0xff00) >> 8;
                B = (rgb & 0xff);
                
                if ((R == Rdest) && (G == Gdest) && (B == Bdest))
                {
                    // 获取目标颜色的RGB值
                    int rgb2 = tempColor.getRGB();
                    // tempColor was built without alpha, so replaced pixels are fully opaque. For
                    // example, filter (0,255,0) and render #FF1919 turn every 0x??00FF00 pixel
                    // into 0xFFFF1919.
                    bufferedImage.setRGB(x, y, rgb2);
                }
            }
        }        
    }
    
    /**
     * 重绘图片的颜色，将图片中滤镜颜色的像素用需要重绘的颜色重绘
     * @param souce 源文件图片
     * @param des 目标文件图片
     * @param rendedColor 重绘的颜色
     * @param filterColor 滤镜的颜色
     */
    public static void generateImage(String souce, String des, Color rendedColor, Color filterColor)
    {
        // 去掉重绘颜色的透明度
        int red = rendedColor.getRed();
        int green = rendedColor.getGreen();
        int blue = rendedColor.getBlue();
        
        // Drops alpha: a render colour of (255,25,25,128) becomes opaque (255,25,25).
        Color tempColor = new Color(red, green, blue);
        
        // 读取图片
        try
        {
            ImageIcon imageIcon = new ImageIcon(souce);
            
            // TYPE_4BYTE_ABGR keeps the template's transparency. A missing source gives width -1,
            // and the constructor then throws IllegalArgumentException, which is caught below.
            BufferedImage bufferedImage = new BufferedImage(imageIcon.getIconWidth(),
                    imageIcon.getIconHeight(), BufferedImage.TYPE_4BYTE_ABGR);
            
            Graphics2D g2D = (Graphics2D) bufferedImage.getGraphics();
            // The icon is already fully loaded, so drawing it copies all pixels before
            // setColorToImage scans them.
            g2D.drawImage(imageIcon.getImage(), 0, 0, imageIcon.getImageObserver());
            
            setColorToImage(bufferedImage, filterColor, tempColor);
            
            g2D.drawImage(bufferedImage, 0, 0, imageIcon.getImageObserver());
            
            // 生成新的图片
            ImageIO.write(bufferedImage, "png", FileGenerator.generate(des));
        }
        catch (Exception e)
        {
            // Any failure, from a missing source to a write error, ends here. The destination may
            // then be missing or hold an older image.
            logger.error("can't generate image, file name = {}.", CommonUtil.getRelativePath(des));
        }
    }
    
    /**
     * 创建一个渲染过的颜色的图标
     * @param sourceImageIcon source image name
     * @param rendedColor rended color
     * @return image icon
     */
    public static ImageIcon createImageIconWithState(Image sourceImageIcon, Color rendedColor)
    {
        // 使用ColorFilter过滤器替换默认的滤镜颜色
        ImageFilter filter = new ColorFilter(new Color(212, 214, 204), rendedColor);
        
        // 用过滤器过滤图像的源图像来产生新的图像
        FilteredImageSource filteredSrc = new FilteredImageSource(sourceImageIcon.getSource(), filter);
        
        // 返回新的图标
        Image imageWithState = Toolkit.getDefaultToolkit().createImage(filteredSrc);
        
        // The filtered image is produced lazily by the Toolkit; wrapping it in ImageIcon waits for
        // it to load, so width and height are known afterwards.
        return new ImageIcon(imageWithState);
    }
    
    /**
     * 针对特殊图片的滤镜颜色的生成
     * @param sourceImageIcon source image name
     * @param rendedColor rended color
     * @param filterColor filter color
     * @return image icon
     */
    public static ImageIcon createImageIconWithState(Image sourceImageIcon, Color rendedColor, Color filterColor)
    {
        // 使用ColorFilter过滤器替换指定的滤镜颜色
        ImageFilter filter = new ColorFilter(filterColor, rendedColor);
        
        // 用过滤器过滤图像的源图像来产生新的图像
        FilteredImageSource filteredSrc = new FilteredImageSource(sourceImageIcon.getSource(), filter);
        
        // 返回新的图标
        Image imageWithState = Toolkit.getDefaultToolkit().createImage(filteredSrc);
        
        // Same pipeline as the other overload, but the colour to replace is supplied by the
        // caller.
        return new ImageIcon(imageWithState);
    }
    
    /**
     * 将图像写入文件
     * @param imageIcon 要写的源图像
     * @param saveFile 要保存的文件对象
     * @throws IOException 文件创建或写文件时抛出的异常
     */
    public static void saveImageAsGif(ImageIcon imageIcon, File saveFile)
            throws IOException
    {
        // TYPE_INT_RGB has no alpha and starts zero-filled, so transparent areas of the icon come
        // out black in the saved GIF.
        BufferedImage srcImage = new BufferedImage(imageIcon.getIconWidth(),
                imageIcon.getIconHeight(), BufferedImage.TYPE_INT_RGB);
        
        Graphics2D g2d = srcImage.createGraphics();
        
        Image img = imageIcon.getImage();
        
        // 保存图像到图形上
        g2d.drawImage(img, new AffineTransform(), null);
        
        // The boolean from ImageIO.write is not checked. Only an IOException reaches the caller,
        // which generateImage then catches.
        ImageIO.write(srcImage, "GIF", saveFile);
    }
}
