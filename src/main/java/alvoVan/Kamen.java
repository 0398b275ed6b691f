package alvoVan;

import java.awt.image.BufferedImage;

public class Kamen {   //one rock: its PICTURE and its name

	private BufferedImage file;   //picture of the rock
	private String name;          //name of the rock

	public Kamen(BufferedImage file, String name) {
		this.file = file;
		this.name = name;
	}

	public BufferedImage getFile() {   //getter
		return file;
	}

	public String getName() {   //getter
		return name;
	}
}
