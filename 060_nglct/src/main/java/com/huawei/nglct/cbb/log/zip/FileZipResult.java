/*
 * Groups zip archive names by everything before their first dot, ordered by plain string order. A
 * prefix is added to zipList once its group reaches the standard size. The same prefix is never
 * added twice.
 */
package com.huawei.nglct.cbb.log.zip;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class FileZipResult {

	// 存放zip文件结果集
	private Map<String, Set<String>> map = new HashMap<String, Set<String>>();
	// 前缀对应的最小zip文件名称
	private Map<String, String> mapMin = new HashMap<String, String>();
	// 需要删除多余zip的文件前缀列表
	private ArrayList<String> zipList = new ArrayList<String>();
	// 保留的zip文件数量上限
	private int standard;
	
	private Set<String> set = null ;
	
	public FileZipResult(int standard){
		this.standard = standard;
	}
	
	/**
	 * 将zip文件名称按照相关格式进行拆分
	 * @param fileName
	 * 
	 */
	public void insert(String fileName){
		// An archive named "run.log_<stamp>.zip" gets the key "run". This key is shorter than the
		// log group key "run.log" it came from.
		String name = fileName.substring(0, fileName.indexOf('.'));
		if(map.containsKey(name)){
			String min =(String) mapMin.get(name);
			// mapMin keeps the lexicographically smallest name seen for each key.
			if(min.compareTo(fileName)>0){
				mapMin.put(name, fileName);
			}
			set = (TreeSet<String>)map.get(name);
			set.add(fileName);
			map.put(name, set);
			
			// As with the log scan, this check only happens on a group's second and later files.
			if(set.size() >= this.standard){
				if(!zipList.contains(name)){//去掉重复值
					zipList.add(name);
				}
			}
		}else{
			set = new TreeSet<String>(new ZipFileComparator());
			set.add(fileName);
			mapMin.put(name, fileName);
			map.put(name, set);
		}
	}
	
	public ArrayList<String> getZipList(){
		return this.zipList;
	}
	
	public Set<String> getFileSet(String name){
		return map.get(name);
	}
	
	// 针对zip文件的自定义比较器
	class ZipFileComparator implements Comparator<String>{
		public int compare(String o1, String o2) {
			// Plain string order puts archives with the same prefix and fixed-width
			// yyyyMMdd_HHmmss stamps oldest first.
			return o1.compareTo(o2);
		}
	}
}
