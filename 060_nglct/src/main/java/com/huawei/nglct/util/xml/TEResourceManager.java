/*
 * Resolves and loads resources for the application's bundles. String and icon lookups read an area
 * object from a configuration file through TEProfileFactory, and each caches its last file and
 * area pair under the class lock. Project paths become URLs, streams or Files by first checking
 * the shared hash list of PNP-overridden files, then IFileRegisterer or IFileProvider services and
 * jar-registered services; the one-argument getURL falls back to this class's own bundle. The PNP
 * list starts empty, so isContainPNP reports false until addPNPfileList has been called.
 */
package com.huawei.nglct.util.xml;

import com.huawei.core.util.common.TEJarPackageManager;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.util.string.IFileRegisterer;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.appmanager.api.IAppManager;

import gnu.trove.list.array.TIntArrayList;

import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URL;
import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.eclipse.core.runtime.FileLocator;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.InvalidSyntaxException;
import org.osgi.framework.ServiceReference;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class TEResourceManager
{
    private TEResourceManager()
    {

    }

    /**
     * Cache for getIcon: the file and area names of the last lookup plus its loaded area object.
     * The names start as "" because getIcon calls equals on them directly.
     */
    private static String             sIconResourceFileName = "";
    private static String             sIconAreaObjectName   = "";
    private static TEAreaDescObject   iconAreaObject        = null;
    /**
     * Separate cache for getString, keyed the same way, so string and icon lookups in different
     * files do not evict each other.
     */
    private static String             sStringResourceFileName = "";
    private static String             sStringAreaObjectName   = "";
    private static TEAreaDescObject   stringAreaObject = null;
    private static String             sAppClientPath        = null;

    /**
     * Used to turn Windows-style separators in project paths into the '/' form that bundle
     * resource lookups use.
     */
    private static final char PC_DIR_PATH_SEPARATOR = '\\';
    private static final char JAR_FILE_SEPARATOR = '/';

    /**
     * Holds TEStringUtils.hashString values of normalized paths (forward slashes, leading '/') of
     * files overridden by PNP copies; isContainPNP must hash the same form to get a match.
     */
    private static TIntArrayList pnpFileList = new TIntArrayList();
    /**
     * Found once by getPNPBundle and reused after that.
     */
    private static Bundle pnpBundle = null;
    
    /**
     * 从资源配置文件的指定作用域中读取字符串资源
     * 
     * @param sResourceFileName 资源配置文件名
     * @param sAreaObjectName 作用域对象名
     * @param sResourcePropertyName 资源关键字
     * @param bClear 为true时读取后清除缓存的作用域对象
     * @return 字符串资源，找不到时返回关键字本身
     */
    public static synchronized String getString(String sResourceFileName, String sAreaObjectName,
            String sResourcePropertyName, boolean bClear)
    {
        String ret;
        
        try
        {
            // reuse the cached area object
            if ((sStringResourceFileName != null) && sStringResourceFileName.equals(sResourceFileName) &&
                (sStringAreaObjectName != null) &&sStringAreaObjectName.equals(sAreaObjectName) && (null != stringAreaObject))
            {
                ret = stringAreaObject.getStringPropertyvalue( sResourcePropertyName, "value" );
                if( ret == null )
                {
                    ret = sResourcePropertyName;
                }
                return ret;
            }
            
            // The names are stored before loading. If loading fails, stringAreaObject ends up
            // null, so the next call loads again instead of hitting the cache.
            sStringResourceFileName = sResourceFileName;

            sStringAreaObjectName = sAreaObjectName;
            
            // open the config file 
            TEFileDescObject elementInterface = TEProfileFactory.getFileDescObject(sResourceFileName);
            if( null == elementInterface )
            {
                stringAreaObject = null;
                return sResourcePropertyName;
            }
            
            // get the area object with the given name
            stringAreaObject = elementInterface.getAreaDescObject(sAreaObjectName);
            if( null == stringAreaObject)
            {
                String message = "从配置文件：";
                message += sResourceFileName;
                message += " 作用域对象:string_resource 失败！";
                
                TELogFactory.getNormalLogger().info( message );
                return sResourcePropertyName;
            }
            
            ret = stringAreaObject.getStringPropertyvalue(sResourcePropertyName, "value");
            
            // Clearing after the read also empties sIconAreaObjectName, which makes the next
            // getIcon call reload its area as well.
            if (bClear)
            {
                sIconAreaObjectName = "";
                
                sStringAreaObjectName = "";
                stringAreaObject = null;                
            }
        }
        catch (Exception e)
        {   
            // Any exception, such as a parse failure, is logged and the key itself is returned.
            TELogFactory.getNormalLogger().error( e.toString(), e );
            return sResourcePropertyName;
        }

        return ( null == ret) ? sResourcePropertyName : ret;
    }

    public static String getString(String sResourceFileName, String sResourcePropertyName)
    {
        // Uses the area named string_resource and keeps the cache.
        return getString(sResourceFileName, "string_resource", sResourcePropertyName, false);
    }
    
    public static String getString( String sResourceFileName, String sAreaObjectName,
        String sResourcePropertyName)
    {
        return getString( sResourceFileName, sAreaObjectName,
            sResourcePropertyName, false );
    }
    
    public static String join( String sBaseString, String sPara )
    {
        if (sBaseString == null || sPara == null)
        {
            return sBaseString;
        }

        // Only the first %0% is replaced. For example, join("Port %0% down", "3") gives "Port 3
        // down"; a string without the marker, or a null argument, comes back unchanged.
        int i = sBaseString.indexOf( "%0%" );

        if ( i < 0 )
        {
            return sBaseString;
        }

        return sBaseString.substring( 0, i ) + sPara
        + sBaseString.substring( i + 3 );
    }
    
    public static String join( String sBaseString, int para )
    {
        return join( sBaseString, String.valueOf( para ) );
    }
    
    public static String join( String sBaseString, String sPara1,
        String sPara2 )
    {
        String[] para = new String[ 2 ];
        
        para[ 0 ] = sPara1;
        para[ 1 ] = sPara2;
        
        return join( sBaseString, para );
    }
    
    public static String join( String sBaseString, int para1, int para2 )
    {
        String[] para = new String[ 2 ];
        
        para[ 0 ] = String.valueOf( para1 );
        para[ 1 ] = String.valueOf( para2 );
        
        return join( sBaseString, para );
    }
    
    public static String join( String sBaseString, String[] para )
    {
        if (sBaseString == null || para == null)
        {
            return sBaseString;
        }
        
        final int nLen = para.length;
        String sResult = sBaseString;
        
        // Markers %0%, %1%, ... are replaced in order, each at its first occurrence; the fixed
        // three-character cut fits markers %0% through %9%.
        for ( int i = 0; i < nLen; i++)
        {
            int j = sResult.indexOf( "%" + i + "%" );
            
            // If any marker is missing, the original string is returned and earlier replacements
            // are dropped. For example, "%0% of %1%" with {"2","5"} gives "2 of 5", but "%0% only"
            // with {"a","b"} gives "%0% only". A null element is inserted as the text null.
            if ( j < 0 )
            {
                return sBaseString;
            }
            
            sResult = sResult.substring( 0, j ) + para[ i ]
            + sResult.substring( j + 3 );
        }
        
        return sResult;
    }

    public static synchronized Icon getIcon(String sResourceFileName, String sAreaObjectName,
            String sResourcePropertyName, boolean bClear)
    {
        // Reloads the area when the file or area name differs from the cached pair or no area is
        // cached; otherwise the cached area is reused.
        if ( ( !( sIconResourceFileName.equals( sResourceFileName ) ) )
             || ( !( sIconAreaObjectName.equals( sAreaObjectName ) ) )
             || (iconAreaObject == null ) )
        {
            sIconResourceFileName = sResourceFileName;
            sIconAreaObjectName = sAreaObjectName;
            
            TEFileDescObject elementInterface = TEProfileFactory.getFileDescObject(sResourceFileName);
            
            // A missing file leaves the area null, so the next call reloads.
            if( null == elementInterface )
            {
                iconAreaObject = null;
                return null;
            }
            
            // get the area object with the given name
            iconAreaObject = elementInterface.getAreaDescObject(sAreaObjectName);
            if( null == iconAreaObject)
            {
                String message = "从配置文件：";
                message += sResourceFileName;
                message += " 作用域对象:icon_resource 失败！";
                TELogFactory.getNormalLogger().info( message );
                return null;
            }
        }
        
        String propertyValue = iconAreaObject.getStringPropertyvalue(sResourcePropertyName, "value");

        // Clearing happens after the value is read, so this call still returns its icon.
        if (bClear)
        {
            sIconResourceFileName = "";
            sIconAreaObjectName = "";
            iconAreaObject = null;
        }
        // icons are located in the "images" directory beside the config directory
        String iconFileName = getGrandParentdirectory( sResourceFileName ) + "images"
            + File.separator + propertyValue;

        // Example: file "/app/cfg/res.xml" and value "img.png", with '/' as the separator, give
        // "/app/images/img.png".
        return getIcon( iconFileName );
    }

    public static Icon getIcon(String sResourceFileName, String sResourcePropertyName)
    {
        // Uses the area named icon_resource and keeps the cache.
        return getIcon( sResourceFileName, "icon_resource", sResourcePropertyName, false );
    }

    public static Icon getIcon( String sResourceFileName, String sAreaObjectName,
        String sResourcePropertyName )
    {
        return getIcon( sResourceFileName, sAreaObjectName, sResourcePropertyName, false );
    }

    public static Icon getIcon( String sAbsoluteFileName)
    {
        // getPath returns "", so the name is used as given.
        String sIconFileName = getPath() + sAbsoluteFileName;
        
        Image image;
        try
        {
            image = Toolkit.getDefaultToolkit().getImage(sIconFileName);
        }
        catch ( Exception ex )
        {
            return null;
        }
        
        if (image == null)
        {
            return null;
        }
        ImageIcon icon = new ImageIcon(image);
        // ImageIcon waits for the image with a MediaTracker while it is built, so the status here
        // is final. A missing file still yields a non-null, empty icon, and the failure is logged
        // only at debug level.
        if (MediaTracker.COMPLETE != icon.getImageLoadStatus())
        {
            TELogFactory.getNormalLogger().debug("Icon load failed!");
        }

        return icon;
    }

    public static synchronized String getGrandParentdirectory(String sFullPathName)
    {
        // Both '/' and the platform separator are searched so that mixed paths work; whichever
        // occurs later is used.
        int posS = sFullPathName.lastIndexOf( '/' );
        int posU = sFullPathName.lastIndexOf( File.separator );

        int pos = ( posS > posU ) ? posS : posU;

        // No separator, or one only at index 0 as in "/file", gives null.
        if ( pos <= 0 )
        {
            return null;
        }

        // Example: "/app/cfg/res.xml" is cut to "/app/cfg" here, and the steps below keep "/app/"
        // with its trailing separator. On Windows, "C:\a\b\c.xml" gives "C:\a\".
        sFullPathName = sFullPathName.substring( 0, pos );

        posS = sFullPathName.lastIndexOf( '/' );
        posU = sFullPathName.lastIndexOf( File.separator );

        //Get parent path 
        if ( posS > posU )
        {
            sFullPathName = sFullPathName.substring( 0, posS + 1 );
        }
        else if ( posS < posU )
        {
            sFullPathName = sFullPathName.substring( 0, posU + File.separator.length() );            
        }
        else
        {
            // Equal positions mean that either no separator is left (both are -1) or the platform
            // separator is '/' and both searches hit the same character. A separator at index 0,
            // as in "/a/b.xml", also gives null.
            if ( posS <= 0 )
            {
                return null;
            }
            else
            {
                sFullPathName = sFullPathName
                    .substring( 0, posU + File.separator.length() );
            }
        }

        return sFullPathName;
    }
    
    public static synchronized String getParentDirectory(String sFullPathName)
    {
        int posS = sFullPathName.lastIndexOf( '/' );
        int posU = sFullPathName.lastIndexOf( File.separator );

        int pos = ( posS > posU ) ? posS : posU;

        // The maximal position of separator'/' and '\'
        if ( pos <= 0 )
        {
            return null;
        }
        
        // Example: "/app/cfg/res.xml" gives "/app/cfg", without the trailing separator that
        // getGrandParentdirectory keeps.
        sFullPathName = sFullPathName.substring( 0, pos );

        return sFullPathName;
    }

    /*
     * 返回应用程序的本地路径，当前固定为空字符串。
     */
    public static String getPath()
    {
        sAppClientPath = "";
        
        return sAppClientPath;
    }

    public static void setPath( String webAppPath )
    {
        sAppClientPath = webAppPath;
    }
    
    /***
     *  判断工程的CFG文件是否被pnp修改过
     * @param filePath CFG文件在工程目录下的完整路径，相对路径原点为工程根目录
     * @return true 表示工程文件已经被pnp修改过的配置文件副本覆盖
     */
    public static boolean isContainPNP(String filePath)
    {
        // Example: "etc\omstart.cfg" and "/etc/omstart.cfg" both become "/etc/omstart.cfg" before
        // hashing, so either spelling matches the same entry.
        String filePathTmp = filePath.replace( PC_DIR_PATH_SEPARATOR,JAR_FILE_SEPARATOR);
        if( !filePathTmp.startsWith("/") )
        {
            filePathTmp = "/" +filePathTmp;
        }

        int hash = TEStringUtils.hashString(filePathTmp);
        return pnpFileList.contains( hash );
    }
    
    /***
     * 动态获得资源文件对应的URL，包含PNP用户定义的URL
     * @param filePath    资源文件在工程中的完整路径，相对路径原点为工程根目录,比如：\\etc\\omstart.cfg。
     * @return url 
     */
    public static URL getURL( String filePath )
    {
        if (filePath == null)
        {
            TELogFactory.getNormalLogger().error("The filePath is null!");
            return null;
        }

        // FrameworkUtil.getBundle gives null when this class was not loaded from a bundle, such as
        // outside the framework.
        Bundle commonBd = FrameworkUtil.getBundle(TEResourceManager.class);
        if ( commonBd == null )
        {
            TELogFactory.getNormalLogger().error("The bundle is null! filePath"  + filePath);
            return null;
        
        }
        
        // 得到TEResourceManager所在的Bundle的BundleContext 
        BundleContext context = commonBd.getBundleContext();
        ServiceReference[] refs = null;
        try
        {
            if( context != null )
            {
            // Without a context, refs stays null and the check below returns null.
            refs = context.getServiceReferences(IFileRegisterer.class.getName(),null);
            }

        }
        catch ( InvalidSyntaxException e )
        {
            TELogFactory.getNormalLogger().error("Get refs failed! filePath->" + filePath, e);
            return null;
        }

        
        // With no IFileRegisterer service registered at all, null is returned before the PNP list
        // or the jar registrations are consulted.
        if ( refs == null )
        {
            TELogFactory.getNormalLogger().error("The refs is null! filePath->" + filePath);
            return null;
        }
        // 半角斜杠‘/’ 表示相对路径原点为工程根目录
        filePath = filePath.replace( PC_DIR_PATH_SEPARATOR,JAR_FILE_SEPARATOR);
        // 路径必须以/开头，如果不是，则补上
        Bundle bundle = null;
        if ( !filePath.startsWith( "/" ) && !filePath.startsWith( "\\" ) )
        {
            filePath = "/" + filePath;
        }

        // A path not overridden by PNP is offered to each IFileRegisterer service, and the bundle
        // that registered the first service claiming the file is searched.
        if ( !isContainPNP( filePath) )
        {
        
            boolean isthis = false;
            for ( ServiceReference ref : refs )
            {
                IFileRegisterer fileReg = (IFileRegisterer)context.getService(ref);
                isthis = fileReg.containsResFile(filePath);
                if(isthis)
                {
                    bundle = ref.getBundle();
                    break;
                }
            }
            // the Spring activators register their IFileRegisterer with TEServiceManager, their files are in
            // their jar package
            List<Object> jarRegs = TEServiceManager.getInstance().getServices(IFileRegisterer.class.getName());
            // Jar-registered services are tried only when no bundle claimed the file. A match
            // returns a URL from the jar that holds the service's class and skips the bundle
            // lookup below.
            for (int i = 0; null == bundle && null != jarRegs && i < jarRegs.size(); i++)
            {
                if (((IFileRegisterer) jarRegs.get(i)).containsResFile(filePath))
                {
                    return TEJarPackageManager.getInstance().getJarPackage(jarRegs.get(i).getClass()).getResource(filePath);
                }
            }
        }
        else
        {
            // If the PNP bundle is not installed, bundle stays null and the fallback below
            // applies.
            bundle = getPNPBundle( context );
        }

        // A file that no service claimed is looked up in the bundle that holds this class.
        if ( null == bundle )
        {
            bundle = commonBd;
        }

        filePath = filePath.replace( PC_DIR_PATH_SEPARATOR,JAR_FILE_SEPARATOR);
        // the system bundle asks its class loader, which takes class-path names without the leading '/'
        URL url = bundle.getResource( 0 == bundle.getBundleId() ? filePath.substring( 1 ) : filePath );
        return url;
    }
    
    public  static synchronized Bundle getPNPBundle(BundleContext context)
    {
        // The scan runs only while nothing is cached; when no bundle has the PNP symbolic name,
        // every call scans again.
        if( pnpBundle == null )
        {
            Bundle[] bundles = context.getBundles();
            if ( null != bundles )
            {
                for ( Bundle tmpBundle : bundles )
                {
                    if ( "com.huawei.weblct.pnp".equals(tmpBundle.getSymbolicName() ) )
                    {
                        pnpBundle = tmpBundle;
                        break;
                    }
                }
            }
        }
        return pnpBundle;
        
    }
    
    /***
     * 动态获得资源文件对应的输入流，包含PNP用户定义的路径
     * @param filePath    资源文件在工程中的完整路径，相对路径原点为工程根目录,比如：\\etc\\omstart.cfg。
     * @return InputStream
     * @throws IOException
     */
    public static InputStream getInputStream( String filePath ) throws IOException
    {        
        URL url = getURL(filePath);
        if (null == url)
        {
            TELogFactory.getNormalLogger().error("The url is null! filePath->" + filePath);
            return null;
        }
        
        // The caller owns the returned stream and must close it; errors from openStream propagate
        // as IOException.
        InputStream in = url.openStream();
        return in;
    }
    
    /***
     *  动态获得资源文件对应的URL，包含PNP用户定义的URL
     * @param bundleName 资源对应的Bundle的SymbolicName
     * @param filePath    资源文件在工程中的完整路径，相对路径原点为工程根目录,比如：\\etc\\omstart.cfg。
     * @return 资源文件的URL，找不到时返回null
     * @throws InvalidSyntaxException
     */
               
    public static URL getURL( String bundleName, String filePath ) throws InvalidSyntaxException
    {
        if (bundleName == null || filePath == null )
        {
            TELogFactory.getNormalLogger().error("param error! filePath" + filePath  + "bundleName->" +bundleName );
            return null;
        }
        Bundle bundle = null;
        String path = null;
        URL url = null;
        //如果请求的是weblct.common中的文件，直接从本Bundle获取
        if ( "com.huawei.weblct.common".equals(bundleName))
        {
           // Only backslashes are converted here; unlike the one-argument getURL, no leading '/'
           // is added.
           path = filePath.replace(PC_DIR_PATH_SEPARATOR,JAR_FILE_SEPARATOR);
           bundle = FrameworkUtil.getBundle(TEResourceManager.class);
           // without the framework (a command-line program) the bundle's files are on the class path
           url = null != bundle ? bundle.getResource( path ) : TEResourceManager.class.getResource( path );
           return url;
        }
        
        // 得到TEResourceManager所在的Bundle的BundleContext 
        bundle = FrameworkUtil.getBundle(TEResourceManager.class);
        BundleContext context = null != bundle ? bundle.getBundleContext() : null;

        // Files overridden by PNP take priority over the named bundle. If the PNP bundle is
        // missing, the lookup goes on to the providers.
        if ( isContainPNP(filePath) )
        {
            bundle = getPNPBundle( context );
            if ( null != bundle )
            {
                path = filePath.replace( PC_DIR_PATH_SEPARATOR, JAR_FILE_SEPARATOR );
                url = bundle.getResource( path );
                return url;
            }
        }
        
        if (null == context)
        {
            TELogFactory.getNormalLogger().error("The context is null.");
            return null;

        }

        // Only bundles that registered an IFileProvider service can serve files here, and the
        // first of them with the requested symbolic name is searched.
        ServiceReference[] refs = context.getServiceReferences(IFileProvider.class.getName(), null);

        if ((null == refs) || (refs.length == 0))
        {
            TELogFactory.getNormalLogger().error("The refs is null or refs.length is 0!");
            return null;
        }


        for ( ServiceReference ref : refs )
        {
          bundle = ref.getBundle();
          if ( null != bundle )
          {
              if ( bundleName.equals( bundle.getSymbolicName() ) )
              {
                  path = filePath.replace(PC_DIR_PATH_SEPARATOR,JAR_FILE_SEPARATOR);
                  url = bundle.getResource(path);
                  return url;
              }
          }
        }
        // Reached when no provider bundle has the requested name.
        TELogFactory.getNormalLogger().error("Can not find the file! filePath->" + filePath  + ", bundleName->" +bundleName);
        return null;
    }
    /***
     *  动态获得资源文件对应的输入流，包含PNP用户定义的路径
     * @param bundleName 资源对应的Bundle的SymbolicName
     * @param filePath    资源文件在工程中的完整路径，相对路径原点为工程根目录,比如：\\etc\\omstart.cfg。
     * @return 输入流，找不到时返回null
     * @throws IOException
     */
    public static InputStream getInputStream(String bundleName, String filePath) throws  IOException
    {
        
        try
        {
            
            URL url = getURL(bundleName, filePath);
            if (null == url)
            {
                TELogFactory.getNormalLogger().error("The url is null!" +filePath  + "bundleName->" +bundleName);
                return null;
            }
            
            InputStream in = url.openStream();
            return in;
        }
        catch ( InvalidSyntaxException e )
        {
            // An InvalidSyntaxException from the service lookup is logged and reported as null,
            // while an IOException from openStream still propagates.
            TELogFactory.getNormalLogger().error("",e);
            return null;
        }

        
    }
    
    
    /***
     * 资源文件是否在指定Bundle中
     * @param bundleName 资源对应的Bundle的SymbolicName
     * @param filePath    资源文件在工程中的完整路径
     * @return 找到资源文件的URL时返回true
     */
    public static boolean isFileInJarExists(String bundleName, String filePath)
    {
        try
        {
            // True only when a URL resolves; the stream is never opened.
            return null != getURL(bundleName, filePath);
        }
        catch ( InvalidSyntaxException e )
        {
            TELogFactory.getNormalLogger().error("",e);
            return false;
        }
    }

    // 如果文件不可写，则以相同内容重新创建该文件。
    public static boolean neListResouceMgr( String neListFilePath )
    {
        RandomAccessFile r = null;
        try
        {
            // 读出不可写文件的内容，删除后重新创建并写回。
            File f = new File( neListFilePath );
            // Only a file that cannot be written is rewritten. A missing file also fails canWrite,
            // which makes the read below throw, and false is returned.
            if ( !f.canWrite() )
            {
                r = new RandomAccessFile( neListFilePath, "r"); 
                StringBuffer buf = new StringBuffer();
                String line = null;
                // readLine turns each byte into one char and writeBytes writes back the low byte
                // of each, so the bytes are kept. Every line ending becomes the platform
                // separator, and one is added after the last line.
                while ( ( line = r.readLine() ) != null )
                {
                    buf.append( line );
                    buf.append( System.getProperty( "line.separator" ) );
                }
                r.close();
                // Between the delete and the write, the content exists only in buf; any failure in
                // that span is logged and false is returned.
                f.delete();
                f.createNewFile();
                r = new RandomAccessFile( neListFilePath, "rw" );
                r.writeBytes( buf.toString() );
                r.close();
            }
            
            return true;
        }
        catch ( Exception e )
        {
            TELogFactory.getNormalLogger().error( "read file fail!" );
        }
        finally
        {
            // On the normal path r is already closed, and closing it again has no effect.
            if ( null != r )
            {
                try
                {
                    r.close();
                }
                catch(Exception e)
                {
                    TELogFactory.getNormalLogger().error( "close buffer error" );   
                }
            }
        }
        return false;
    }
    
    /**
     * 将xml元素的所有子节点删除
     *  
     */
    public static void removeAllChild( Element elem )
    {
        if ( elem != null )
        {
            // Removing the first child until none remain avoids walking a live child list while
            // changing it; a null element is ignored.
            while ( elem.hasChildNodes() )
            {
                elem.removeChild( elem.getFirstChild() );
            }
        }
    }
    /***
     *  获得资源文件对应的File对象，包含PNP用户定义的路径
     * @param filePath 资源文件在工程中的完整路径，相对路径原点为工程根目录,比如：\\etc\\omstart.cfg。
     * @return File对象
     */
    public static File getFileByName( String filePath )
    {

        URL url = getURL(filePath);


        if ( null == url )
        {
            TELogFactory.getNormalLogger().error("The url is null! filePath" + filePath);
            return null;
        }
        
        File file = null;
        
        try
        {
          // FileLocator.toFileURL turns a bundle URL into a file: URL, extracting the entry to a
          // cache when the bundle is packed, so the File names a real file on disk. On IOException
          // the error is logged and null is returned.
          String realPath = FileLocator.toFileURL( url ).getPath();
            
            file = new File(realPath);
        }
        catch ( IOException ex )
        {
            TELogFactory.getNormalLogger().error("get file fail! filenam=" + filePath,ex);
        }
        
        return file;
    }
    
    public static File getFileByName( String bundlename, String filePath )
    {
        URL url = null;
        try
        {
            // An error in the service lookup is logged and treated as not found.
            url = getURL(bundlename, filePath);
        }
        catch ( InvalidSyntaxException e1 )
        {
            TELogFactory.getNormalLogger().error("",e1);
        }
        
        if(null == url)
        {
            return null;
        } 
        
        File file = null;
        
        try
        {
          String realPath = FileLocator.toFileURL( url ).getPath();
            
            file = new File(realPath);
        }
        catch ( IOException ex )
        {
            TELogFactory.getNormalLogger().error("get file fail! filenam=" + filePath,ex);
        }
        
        return file;
    }
    
    public static File getFileInBundle(Bundle bundle, String filePath)
    {
        File file = null;        
        try
        {
            // getFileRealPath yields "" when the resource is missing, so in that case a File with
            // an empty path is returned rather than null; only an IOException gives null.
            String realPath = getFileRealPath(bundle, filePath);
            file = new File(realPath);
        }
        catch ( IOException ex )
        {
            TELogFactory.getNormalLogger().error("get file fail! filenam=" + filePath,ex);
        }
        
        return file;
    }
    /**
     * 将org.w3c.dom.Document转换XML文件
     * @param doc org.w3c.dom.Document
     * @param filename 要保存xml文件路径
     * @return 转换成功返回true,否则返回false
     */
    public static boolean writeXmlFile( Document doc, String filename )
    {
        try
        {
            Source source = new DOMSource( doc );
            File xmlFile = new File(filename);
            
            URL url = xmlFile.toURL();
          
            // For a file: URL, toFileURL hands it back unchanged, so this is the file system path
            // of filename.
            String filePath = FileLocator.toFileURL( url ).getPath();
            
            File file = new File(filePath );
            Result result = new StreamResult( file );
            
            // A target that cannot be written, including one that does not exist, is deleted first
            // so the transformer creates it anew.
            if ( file.canWrite() != true )
            {
                file.delete();
            }

			/*
			 * 禁用外部DTD和外部样式表的访问，防止xml注入攻击
			 */
            final String PROPERTY_ACCESS_EXTERNAL_DTD = "http://javax.xml.XMLConstants/property/accessExternalDTD";
            final String PROPERTY_ACCESS_EXTERNAL_STYLESHEET = "http://javax.xml.XMLConstants/property/accessExternalStylesheet";
            TransformerFactory tf = TransformerFactory.newInstance();
            tf.setAttribute(PROPERTY_ACCESS_EXTERNAL_DTD, "");
            tf.setAttribute(PROPERTY_ACCESS_EXTERNAL_STYLESHEET, "");
            Transformer xformer = tf.newTransformer();
            // A transformer without a stylesheet copies the DOM unchanged into the file, using
            // default output settings.
            xformer.transform(source, result);

            return true;
        }
        catch ( TransformerConfigurationException e )
        {
            TELogFactory.getNormalLogger().error("write nelistinfo.xml file fail!", e);
        }
        catch ( TransformerException e )
        {
            TELogFactory.getNormalLogger().error("write nelistinfo.xml file fail!", e);
        }
        catch ( IOException ioe )
        {
            TELogFactory.getNormalLogger().error("get file fail!", ioe);
        }
        // Each caught failure is logged and gives false.
        return false;
    }
    
    
    /***
     * 获取Bundle中包含的文件在文件系统中的绝对路径。
     * @param bundle 要获取路径的资源的Bundle
     * @param filePath 要获取的资源路径，比如：\\etc\\omstart.cfg
     * @return 资源文件的绝对路径，找不到时为空字符串。
     * @throws IOException
     */
    public static String getFileRealPath(Bundle bundle, String filePath) throws IOException
    {
    	//如果指定的Bundle为空，则取weblct.common包含的信息。
        Bundle thisBundle = (null == bundle) ? FrameworkUtil.getBundle(TEResourceManager.class) : bundle;
        // new File normalizes the path for the platform: on Windows '/' becomes '\', and repeated
        // or trailing separators are dropped. All backslashes then become '/', so
        // "\etc\omstart.cfg" ends up as "/etc/omstart.cfg".
        File file = new File(filePath);
        filePath = file.toString();
        String path = filePath.replace( PC_DIR_PATH_SEPARATOR, JAR_FILE_SEPARATOR );
        URL url = thisBundle.getResource(path);
        String fileRealPath = "";
        if ( null != url )
        {
            // toFileURL may extract the entry to a cache when the bundle is packed, and its
            // IOException reaches the caller.
            fileRealPath = FileLocator.toFileURL( url ).getPath();
        }
        
        return fileRealPath;
    }
    
    /**
     * 取指定应用的路径
     * @param sAppName 应用名
     * @return 应用路径；应用名为空时返回空字符串，找不到应用管理服务时返回null
     */
    public static String getRealPathByAppName( String sAppName )
    {
        if( null == sAppName || "".equals(sAppName))
        {
            return "";
        }
        
        Bundle bundle = FrameworkUtil.getBundle(TEResourceManager.class);
        
        // The IAppManager service is looked up through the context of the bundle that holds this
        // class.
        BundleContext context = bundle.getBundleContext();


        ServiceReference refs = context.getServiceReference( IAppManager.class.getName() );
        if( null == refs){
            return null;
        }

        IAppManager appManager  = (IAppManager) context.getService(refs);

        return  appManager.getAppByName( sAppName ).getAppPath();
    }

    public static TIntArrayList getPNPFileList()
    {
        // The shared list itself is returned, so changes made through it do not take the lock that
        // clearPNPfileList and addPNPfileList use.
        return pnpFileList;
    }
    
    public static void clearPNPfileList()
    {
        // Locks on the list itself, not on the class lock that getString, getIcon and getPNPBundle
        // use.
        synchronized (pnpFileList)
        {
            pnpFileList.clear();
        }
    }
    
    public static void addPNPfileList( int fileHash )
    {
        synchronized (pnpFileList)
        {
            pnpFileList.add( fileHash );
        }
    }
}
