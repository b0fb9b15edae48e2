/*
 * A BufferedImage that can be serialized by copying its pixels as ARGB ints. There are two routes.
 * For the IJcSerializableByAlternative route, provideReplacementObjectForSerialization writes a
 * SerialReplacement holding size, type and pixels, and getRealObjectFromSerialization rebuilds a
 * new image from it on read. For plain Externalizable, writeExternal writes width, height and the
 * pixel array, readExternal builds a new image into mReadImage, and readResolve returns that image
 * in place of the 1x1 instance. main writes an image to disk and reads it back into a panel.
 */
package jc.lib.io.images;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.IndexColorModel;
import java.awt.image.WritableRaster;
import java.io.Externalizable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.Serializable;
import java.util.Hashtable;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.border.LineBorder;

import jc.lib.gui.panel.JcCImagePanel;
import jc.lib.gui.util.JcUFrame;
import jc.lib.io.serialization.IJcSerializableByAlternative;
import jc.lib.io.serialization.IJcSerializableReplacement;
import jc.lib.io.serialization.JcObjectInputStream;
import jc.lib.io.serialization.JcObjectOutputStream;

public class JcSerializableImage extends BufferedImage implements IJcSerializableByAlternative, Externalizable{

	private static final long serialVersionUID = -4411692562697384010L;
	/**
	 * Filled by readExternal and returned by readResolve; it stays null on any instance not read
	 * that way.
	 */
	private JcSerializableImage mReadImage;
	
	// Serializable stand-in holding the image's size, type and ARGB pixels
	private static class SerialReplacement implements IJcSerializableReplacement {
		private static final long serialVersionUID = -6246689909709190345L;
		
		final int 					mWidth;
		protected final int			mHeight;
		protected final int			mType;
		protected final int[]		mData;
	
		public SerialReplacement(BufferedImage pImage) {
			mWidth = pImage.getWidth(null);
			mHeight = pImage.getHeight(null);
			mType = pImage.getType();
			// getRGB converts every pixel to a default ARGB int, row by row with scansize mWidth.
			// For example, a 3x2 image gives 6 ints, with pixel (x,y) at index y*3+x.
			final int[]				tmp		= new int[mWidth*mHeight];
			mData = pImage.getRGB(0, 0, mWidth, mHeight, tmp, 0, mWidth);
		}
		
		@Override
		public Object getRealObjectFromSerialization() {
			return new JcSerializableImage(SerialReplacement.this);
		}
	}

	/**
	 * The BufferedImage(int,int,int) constructor rejects TYPE_CUSTOM, so images of that type come
	 * back as TYPE_INT_ARGB.
	 */
	JcSerializableImage(SerialReplacement pReplacement) {
		super(pReplacement.mWidth, pReplacement.mHeight, pReplacement.mType == TYPE_CUSTOM ? TYPE_INT_ARGB : pReplacement.mType); // the pixels are ARGB
		setRGB(0, 0, pReplacement.mWidth, pReplacement.mHeight, pReplacement.mData, 0, pReplacement.mWidth);
	}
	
	public JcSerializableImage(BufferedImage pOriginal) {
		this(pOriginal.getWidth(), pOriginal.getHeight(), pOriginal.getType() == TYPE_CUSTOM ? TYPE_INT_ARGB : pOriginal.getType()); // the pixels are copied as ARGB
		final int				width	= pOriginal.getWidth();
		final int				height	= pOriginal.getHeight();
		final int[]				data	= new int[width*height];
		// getRGB fills the passed array and returns it, so tmp and data are the same array.
		final int[]				tmp		= pOriginal.getRGB(0, 0, width, height, data, 0, width);
		setRGB(0, 0, width, height, tmp, 0, width);
	}

	public JcSerializableImage(			InputStream		pIS   ) throws IOException {
		// Decodes the stream with ImageIO and copies the result. A stream that no registered
		// reader recognises yields null, which the copying constructor cannot take.
		this(ImageIO.read(pIS));
	}

	public JcSerializableImage(	int 					width		, 
								int 					height		,
							  	int 					imageType	,
								IndexColorModel 		cm)  {
		super(width, height, imageType, cm);
	}

	/** for the plain Externalizable path only (readExternal, readResolve) */
	public JcSerializableImage() {
		super(1, 1, TYPE_INT_ARGB);
	}

	public JcSerializableImage(int width, int height, int imageType) {
		super(width, height, imageType);
	}

	public JcSerializableImage(ColorModel 			cm, 
								 WritableRaster 		raster,
								 boolean 				isRasterPremultiplied, 
								 Hashtable<?,?> 		properties){
		super(cm, raster, isRasterPremultiplied, properties);
	}

	/**
	 * Writes width, then height, then the pixels as one int[] object, and readExternal reads them
	 * back in that order. The image type is not written, so the read side always builds
	 * TYPE_INT_ARGB.
	 */
	@Override	public void writeExternal	(ObjectOutput 	pOut) 					throws IOException				{pOut.writeInt			(getWidth());
																												pOut.writeInt			(getHeight());
																												final int			width	= getWidth();
																												final int			height	= getHeight();
																												final int[]			data	= new int[width*height];
																												final int[]			tmp		= getRGB(0, 0, width, height, data, 0, width);
																												pOut.writeObject		(tmp);
																											}
	/**
	 * The array must hold width*height ints, or setRGB runs past its end.
	 */
	@Override	public void readExternal	(ObjectInput	pIn ) 					throws IOException, ClassNotFoundException	{final int			width 		= pIn.readInt();
																												final int			height		= pIn.readInt();
																												final int[]			data		= (int[])pIn.readObject();
																												mReadImage = new JcSerializableImage(width, height, TYPE_INT_ARGB); // this image keeps the 1x1 size of the no-arg constructor
																												mReadImage.setRGB(0, 0, width, height, data, 0, width);
																											}
	/** the plain Externalizable path: the image read by readExternal stands in for this one */
	private Object readResolve() {
		return mReadImage;
	}
	/**
	 * Each call copies the current pixels into a fresh SerialReplacement, so drawing on this image
	 * afterwards does not change what is written.
	 */
	@Override	public Serializable provideReplacementObjectForSerialization() 										{System.out.println("JcSerializableImage.provideReplacementObjectForSerialization()");
																													return new SerialReplacement(JcSerializableImage.this);
																												}

	/**
	 * Round-trip demo: it loads a PNG, shows it, writes it through JcObjectOutputStream, reads it
	 * back and shows the copy with a line drawn on it. IO errors are printed, not rethrown.
	 */
	public static void main(String[] args) {
		final File							sourceFile	= new File("D:\\test\\jc\\natur.png");
		final File							sinkFile	= new File("D:\\serJFrame.bin"		);

			final JFrame				fr		= new JcUFrame.JcGDefaultFrame("A");
			final JcCImagePanel			p		= new JcCImagePanel();
							p		.setBorder(new LineBorder(Color.CYAN));
							fr	.add(p);
			
				try {
					System.out.println("Writing... ");
					final JcSerializableImage	img	= new JcSerializableImage(ImageIO.read(sourceFile));
					p.setImage(img);
					try(FileOutputStream	fos	= new FileOutputStream	(sinkFile)) {
						try(JcObjectOutputStream	oos	= new JcObjectOutputStream(fos)) {
							oos.writeObject(img);
						}
					}
					System.out.println("Write OK");
				} catch (IOException e) {
					e.printStackTrace();
				}
				try {
					System.out.println("Reading...");
					try(FileInputStream fis = new FileInputStream (sinkFile)) {
						try(JcObjectInputStream ois = new JcObjectInputStream(fis  )) {
							final JcSerializableImage		f = (JcSerializableImage) ois.readObject();
							System.out.println("Read OK");
				
							// The read image is a new object, so the line appears only on the
							// displayed copy, not on img.
							f.getGraphics().drawLine(10, 10, 1000, 1000);
							System.out.println("F: " + f);
							p.setImage(f);
							fr.setTitle("Heyh eyh");
							
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
	}
}
