/*
 * Collects the .vrf files in the rewards folder under the plugin's data folder, and keeps only
 * those whose non-empty lines all start with @, $, :, ! or /.
 */
package org.velnera.votifierreward.core;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

public class Methods {

	public static ArrayList<File> getFiles() {
		List<File> files = new ArrayList<File>();
		File rewards = new File(Main.dataFolder, "rewards/");
		for(File file : rewards.listFiles()) {
			if(file.getName().endsWith(".vrf")) {
				files.add(file);
			}
		}
		try {
			// Drop files containing a non-empty line without a known prefix
			for(File file : new ArrayList<File>(files)) {
				BufferedReader reader = new BufferedReader(new FileReader(file));
				String line;
				while ((line = reader.readLine()) != null) {
					if(line.isEmpty()) {
						continue;
					}
					if(!(line.startsWith("@") || line.startsWith("$") || line.startsWith(":") || line.startsWith("!") || line.startsWith("/"))) {
						files.remove(file);
						// Reading stops at the first bad line, and the reader is still closed
						// below.
						break;
					}
				}
				reader.close();
			}
		}catch(IOException | ConcurrentModificationException e) { e.printStackTrace(); }
		return (ArrayList<File>) files;
	}
	
}
