/*
 * Double-buffers the bar drawing: drawCanvas has the bendGraphic draw into an offscreen image
 * sized to the canvas, then repaint, through update, copies that image to the screen. The torsion
 * setters and a mouse click all end in drawCanvas, so each change redraws at once.
 */
import java.awt.AWTEvent;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseEvent;

public class bendCanvas extends Canvas{
  Image offscreen;
  bendGraphic curve;
  int imagewidth,imageheight;

  bendCanvas(){
    super();
    setBackground(Color.white);
    enableEvents(AWTEvent.MOUSE_EVENT_MASK);  //a click redraws the bar
    Dimension d = getSize();
    imagewidth=d.width;
    // Before layout getSize is typically 0x0, so these start at zero and drawCanvas picks up the
    // real size later.
    imageheight=d.height;
    curve = new bendGraphic(650,450,0,0);
  }

  public void setTorsion_R(double torsion){
    curve.setTorsion_R(torsion);
    this.drawCanvas();
  }

  public void setTorsion_L(double torsion){
    curve.setTorsion_L(torsion);
    this.drawCanvas();
  }

  public Dimension getPreferredSize(){
    return new Dimension(200,50);
  }

  public Dimension getMinimumSize(){
    return new Dimension(150,50);
  }

  public void paint(Graphics g){
    update(g);
  }

  public void update(Graphics g){
    if(offscreen!=null){
      g.drawImage(offscreen,0,0,this);
    }
    else g.clearRect(0,0,imagewidth,imageheight);
  }

  public void processMouseEvent(MouseEvent e){
    if (e.getSource()==this){
      drawCanvas();
    }
  }

  public void drawCanvas(){
    Graphics g = null;
    Dimension d = getSize();
    if ((offscreen==null)||(imagewidth!=d.width)||(imageheight!=d.height)){
      // A size of 1 or less keeps the previous dimensions for the new image.
      if ((d.width>1)&&(d.height>1)){
	imagewidth=d.width;
	imageheight=d.height;
      }
      offscreen=createImage(imagewidth,imageheight);
      curve.setSize(imagewidth,imageheight);
    }
    // createImage returns null while the canvas is not displayable, so this throws and the draw is
    // skipped until a later call.
    try{ g= offscreen.getGraphics();}
    catch(java.lang.NullPointerException e){
      System.out.println("java.lang.NullPointerException: "+e);
      return;
    }
    g.clearRect(0,0,d.width,d.height);
    curve.draw(g);
    repaint();
    g.dispose();
  }
  
}
