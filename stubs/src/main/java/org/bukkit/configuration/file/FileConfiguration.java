// Stand-in for the Bukkit API's FileConfiguration: the top-level values of YAML files, read with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> values = new LinkedHashMap<String, Object>();

	/** Reads the values of a YAML stream over those already here; a missing stream adds nothing. */
	public void load(InputStream in){
		if(in == null){ return; }
		Map<String, Object> read = new Yaml().load(in);
		if(read != null){ values.putAll(read); }
	}
	public void load(File file){
		// A missing file adds nothing here; Bukkit's load(File) throws FileNotFoundException.
		if(!file.exists()){ return; }
		try(InputStream in = new FileInputStream(file)){
			load(in);
		} catch(IOException e){
			e.printStackTrace();
		}
	}
	public String getString(String path){
		Object value = values.get(path);
		return value == null ? null : value.toString();
	}
	public List<String> getStringList(String path){
		List<String> list = new ArrayList<String>();
		Object value = values.get(path);
		if(value instanceof List){
			for(Object item : (List<?>) value){ list.add(String.valueOf(item)); }
		}
		return list;
	}
}
