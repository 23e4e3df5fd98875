/*
 * Paints a layout's area in Swing, all inside the border insets and in this order: the background
 * (a solid color, or a background image drawn in one of several fit modes), the layout's back
 * painter, the Swing child components, then the layout's front painter. The Layout2 given through
 * setLayout supplies the background image, its mode, both painters, the preferred size and the
 * measured size, so it must be set before the panel is painted or measured. Optional opacity
 * applies to all of this content, either call by call or through an offscreen image. A press
 * listener can drop opacity to half while the mouse is held.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;
import javax.swing.border.Border;

public final class LayoutPanel extends JPanel implements SizeCalculator{
	private static final String TAG = "LayoutPanel";
	private Color color = Color.WHITE;
	private float alpha = 1f;
	private boolean useAlphaImage = false;
        private transient Layout2 layout;
        private transient ImageScaler imgCache;
        private transient MouseListener alphaMouseListener;
        private transient BufferedImage alphaImg;
	public LayoutPanel(){
		super(null,true);
	}
	public void setBackGroundColor(Color color){
		if (color != null) this.color = color;
	}
	public void setLayout(Layout2 layout){
		this.layout = layout;
	}
	private void paintImageCenter(Graphics g,int w, int h, Image img,int imgw, int imgh){
		// Halving the spare space centers the image. When the image is larger, the offset goes
		// negative and the overflow is cut equally from both sides: w 100 with imgw 60 gives x 20,
		// and imgw 140 gives x -20.
		int x= (w-imgw) >> 1;
		int y = (h-imgh) >> 1;
	
		g.drawImage(img,x,y,null);
	}
	private void paintImageTiling(Graphics g,int w, int h, CachedImage img,int imgw, int imgh){
		BufferedImage bimg = img.getImage().image;
		// Each step adds imgh-1 and then 1, so rows start at 0, imgh, 2*imgh and so on, and
		// columns likewise with imgw. The last tile in a row or column may run past w or h.
		for (int i = 0 ; i<h ; i+= imgh-1,i++){
			for (int j= 0;j<w;j+= imgw-1,j++){
				g.drawImage(bimg,j,i,null);
			}
		}		
	}
	private void paintImageCenter(Graphics g,int w, int h, CachedImage img,int imgw, int imgh){
		BufferedImage bimg = img.getImage().image;
		paintImageCenter(g, w, h,bimg, imgw, imgh);
	}

	private void paintImageCenterInside(Graphics g,int w, int h, CachedImage img,ImageSize imgWH){
		// An image that fits is drawn at its own size in the middle. A larger one is scaled to the
		// size ImageScaler.shrinkToFit returns and then centered.
		if (imgWH.width <=w && imgWH.height <=h ){//centerinside
			paintImageCenter(g, w, h, img, imgWH.width, imgWH.height);
		}else{
			imgWH = ImageScaler.shrinkToFit(w, h, imgWH);
			// imgCache is created on first use and shared by all scaled modes, which ask it for a
			// copy of the image at the computed size.
			if (imgCache == null){
				imgCache = new ImageScaler();
			}
			ImageWrapper scaleImage = imgCache.getCachedImage(img, imgWH.width, imgWH.height);
                        paintImageCenter(g, w, h,scaleImage.image, imgWH.width, imgWH.height);
		}
	}
        private void paintImageCenterCrop(Graphics g, int w, int h, CachedImage img, ImageSize imgWH) {
            imgWH = ImageScaler.fillArea(w, h, imgWH);
            if (imgCache == null) {
                imgCache = new ImageScaler();
            }
            ImageWrapper  scaleImage = imgCache.getCachedImage(img, imgWH.width, imgWH.height);
            paintImageCenter(g, w, h,scaleImage.image, imgWH.width, imgWH.height);
        }
        private void paintImageFitCenter(Graphics g,int w, int h, CachedImage img,ImageSize imgWH){
           imgWH = ImageScaler.fitWithin(w, h, imgWH);
            if (imgCache == null) {
                imgCache = new ImageScaler();
            }
            ImageWrapper scaleImage = imgCache.getCachedImage(img, imgWH.width, imgWH.height);
            paintImageCenter(g, w, h,scaleImage.image, imgWH.width, imgWH.height);
        }
        private void paintImageFitStart(Graphics g,int w, int h, CachedImage img,ImageSize imgWH){
            imgWH = ImageScaler.fitInsideCopy(w, h, imgWH);            
            if (imgCache == null) {
                imgCache = new ImageScaler();
            }
            ImageWrapper scaleImage = imgCache.getCachedImage(img, imgWH.width, imgWH.height);
            g.drawImage(scaleImage.image,0,0,null);
        }
        private void paintImageFitEnd(Graphics g,int w, int h, CachedImage img,ImageSize imgWH){
            imgWH = ImageScaler.fitInside(w, h, imgWH);
            if (imgCache == null) {
                imgCache = new ImageScaler();
            }
            ImageWrapper scaleImage = imgCache.getCachedImage(img, imgWH.width, imgWH.height);
            // The scaled image is aligned to the bottom-right corner: w 200 and a scaled width of
            // 150 put its left edge at 50.
            g.drawImage(scaleImage.image,w-imgWH.width,h-imgWH.height,null);
        }
        private void paintImageFitXY(Graphics g,int w, int h, CachedImage img,int imgw, int imgh){
            // Images below 250 pixels on both sides are scaled once through imgCache to exactly w
            // by h. Larger ones are scaled by drawImage on every paint and imgCache is dropped, so
            // the next cached mode starts a new one.
            if (imgw <250 && imgh <250){
                if (imgCache == null) {
                    imgCache = new ImageScaler();
                }
                g.drawImage(imgCache.getCachedImage(img, w, h).image, 0, 0, null);
            }else{
                imgCache = null;
                g.drawImage(img.getImage().image, 0, 0,w,h,0,0,imgw,imgh, this);
            }
        }
	private void paintBackGroundImage(Graphics g,int w, int h, CachedImage img){
		   int imgw = img.getWidth();
		   int imgh = img.getHeight();
                   ImageSize imageWH = new ImageSize(imgw,imgh);
		   // An image that already matches the area is drawn as is, whatever the mode. Modes 1, 3
		   // and 9 stretch, and any mode not listed, 0 included, tiles.
		   if (imgw == w && imgh == h){
			   g.drawImage(img.getImage().image,0,0,null);
		   }else{
                       switch (layout.getBackImageMode()){
                           case 1:
                           case 3:
                           case 9:
                               paintImageFitXY(g, w, h, img,imgw,imgh);
                               break;
                           case 2:
                               paintImageCenter(g, w, h, img,imgw,imgh);
                               break;
                           case 5:
                               paintImageCenterCrop(g, w, h, img,imageWH);
                               break;
                           case 4:
                               paintImageCenterInside(g, w, h, img,imageWH);                               
                               break;
                           case 6:
                               paintImageFitCenter(g, w, h, img,imageWH);
                               break;
                           case 7:
                               paintImageFitStart(g, w, h, img,imageWH);
                               break;
                           case 8:
                               paintImageFitEnd(g,w,h,img,imageWH);
                               break;
                           default:
                               paintImageTiling(g,w,h,img,imgw,imgh);                              
                               break;
                       }
                        
                   }
			
		   
	}
        private void initAlphaImg(int w,int h){
           if (alphaImg == null ||alphaImg.getWidth() != w || alphaImg.getHeight() != h){
               alphaImg = new BufferedImage(w,h,BufferedImage.TYPE_INT_ARGB);
           }
        }
	private void paintChildren(Graphics2D g,int w,int h) {
		
		CachedImage img = layout.getBackImage();
		if(img == null){
			// The fill is skipped only for a color whose ARGB value is 0, which is fully
			// transparent black; a background image replaces the fill.
			if (color.getRGB() !=0){
				g.setColor(color);
				g.fillRect(0,0,w,h);
			}
		}else{
			paintBackGroundImage(g,w,h,img);
		}
		GraphicsWrapper g2=null;
                BackgroundDrawer backGroundPainter = layout.getBackGroundPainter();
		if (backGroundPainter != null){
			// The back painter gets its own copy of the graphics. The front painter reuses that
			// copy when it exists and otherwise wraps g itself; whichever wrapper was made is
			// disposed once at the end.
			g2 = new GraphicsWrapper((Graphics2D) g.create());
                        backGroundPainter.paint(g2, w, h);
                    	}
		super.paintChildren(g);
                BackgroundDrawer frontPainter = layout.getBackGroundPainterOuter();
		if (frontPainter != null){
                    g2 = g2 != null ? g2: new GraphicsWrapper(g);
                    frontPainter.paint(g2, w, h);
                }
		if (g2 != null){
			g2.dispose();
		}
	}
	
	
	@Override
	protected void paintChildren(Graphics g) {
		int w = getWidth();
		int h = getHeight();
		if (w < 1 || h < 1) return;
		int tranX = 0 ;
		int tranY = 0 ;
		Border border = super.getBorder();
		if (border != null){
			Insets insets = border.getBorderInsets(this);
			w = w -insets.right - insets.left;
			h = h -insets.bottom - insets.top;
			tranX = insets.left;
			tranY = insets.top;
		}		
		if (w<1 || h <1) return;
		if ((tranX != 0|| tranY !=0)){
			g.translate(tranX, tranY);
		}
		Graphics2D g2d =(Graphics2D)g;
		// Any value other than exactly 1 takes the alpha path. The copy g3 carries an SRC_ATOP
		// composite at that alpha and is disposed in finally, even if painting throws.
		boolean needAlpha = Float.compare(alpha, 1f)!=0;
		if (needAlpha){
			Graphics2D g3 = (Graphics2D)g.create();
			try{
				g3.setComposite(
						AlphaComposite.getInstance(AlphaComposite.SRC_ATOP , alpha));
				// With useAlphaImage, the content is first drawn at full opacity into a cleared
				// ARGB buffer with antialiasing on, and the finished buffer is drawn once through
				// g3, so overlapping parts fade as one image. Without it, each drawing call is
				// blended on its own.
				if (useAlphaImage){
                                        initAlphaImg(w,h);
                                        Graphics2D g5 = (Graphics2D) alphaImg.getGraphics();
                                        g5.setComposite(AlphaComposite.Clear);
                                        g5.fillRect(0, 0, w, h);
                                        g5.setComposite(AlphaComposite.SrcOver);
                                        g5.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
                                        g5.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
					paintChildren(g5,w,h);
					g5.dispose();	
					g3.drawImage(alphaImg,0, 0, null);
				}else{
					paintChildren(g3,w,h);
				}
			}finally{
				g3.dispose();
			}
		}else{
			paintChildren(g2d,w,h);
		}
	}
        public Layout2 getCLayout(){
            return layout;
        }
	@Override
	public Dimension getPreferredSize() {
		return layout.getPreferredSize();
	}

	/**
	 * Children may overlap (dialogs over the page, frame layouts), so a child that repaints itself
	 * has what lies over it painted again too.
	 */
	@Override
	public boolean isOptimizedDrawingEnabled() {
		return false;
	}
	

	@Override
	public Size getExpectedSize(Size size,int widthHint, int heightHint, LayoutParams lp) {
		return layout.measure(size,widthHint, heightHint,lp);
	}
	public boolean setAlpha(float alpha){
		if (Float.compare(this.alpha, alpha)!=0){
			this.alpha = alpha;
			return true;
		}else{
			return false;
		}
		
	}
	public void setUseAlphaImage(boolean useAlphaImage){
		this.useAlphaImage = useAlphaImage;
	}
        public void setHalfAlphaOnPress(boolean halfAlphaOnPress){
           // At most one press listener is installed, however often this is called with true;
           // false removes it. While the listener is installed, releasing the mouse sets alpha to
           // 1, whatever opacity was set before.
           if (halfAlphaOnPress){
               if (alphaMouseListener == null){
                      alphaMouseListener = new PressAlphaListener(this);
                      addMouseListener(alphaMouseListener);
               }
           }else{
               if (alphaMouseListener != null){
                   removeMouseListener(alphaMouseListener);
                   alphaMouseListener = null;
               }
           }
        }
}
