import java.awt.Color;
import java.awt.Graphics;

public class bendGraphic{
  int height;
  int width;
  double torsion_R, torsion_L;

  public bendGraphic(int w, int h, double tR, double tL){
    height = h;
    width = w;
    torsion_R = tR;
    torsion_L = tL;
  }

  public bendGraphic(int w, int h){
    this(w,h,0.0,0.0);
  }

  public void setSize(int w, int h){
    height = h;
    width = w;
  }

  public void setTorsion_L(double t){
    torsion_L = t;
  }

  public void setTorsion_R(double t){
    torsion_R = t;
  }

  /**
   * Draws the bent bar of length L (1 cm) with end moments from the two torsion angles; the
   * printed extremes are in metres.
   */
  public void draw(Graphics g){
    // Defining constants in metric units
    // scaled to appropriate units when used
    double height_m = height;
    double width_m = width;
    double L = .01;
    double Y = L;
    double dT = 1e-5;
    double maxX = 9.0e11;
    double maxY = 5.0e11;
    double xarray[] = new double[2];
    double yarray[] = new double[2];
    double x_0 = width_m / 20.0;
    // For width 650: x_0 is 32.5 and x_zoom is about 56522 px per metre, so the bar spans about
    // 565 px.
    double x_zoom = width_m / (L*1.15);
    double y_0 = height_m / 2.0;
    double y_zoom = x_zoom * (height_m / width_m);
    double dx = L / 100.0;
    xarray[1] = x_0;
    yarray[1] = y_0;
    double R = 1.25e-5;
    double D = 5.0e-3;
    double E = 1.5e11;
    // moments at each end produced by the torsion angles
    double M_l = E*torsion_L*R*R*R*R*Math.PI / (2.0*D);
    double M_r = E*torsion_R*R*R*R*R*Math.PI / (2.0*D);

    g.setColor(Color.black);
    g.drawString("1 cm",(int)(x_0+.1*width_m), (int)(height_m / 1.11));  //Draw the scale key
    //This identifies the end points with circles.
    g.fillOval((int) (x_0-5), (int) y_0, 10, 10);
    g.fillOval((int) (x_0+x_zoom*L - 5), (int) y_0, 10, 10);

    double end = L;
    // deflection at the far end, subtracted so both ends stay on the axis
    double C3 = end*(M_l+M_r) / (L*maxY*Y*dT) + 12.0/(maxX*Y*dT*dT*dT)*(end*end*M_l / 2.0 - end*end*end*(M_l+M_r) / (L*6.0));
    double max_display = y_0;
    double min_display = y_0;

    //This loop goes through the shape of the disk bar
    for (double x = 0; x < L; x += dx){
	// Every term vanishes at x=0, and subtracting C3*x/end makes G zero at x=L too.
	double G = x*(M_l+M_r) / (L*maxY*Y*dT) + 12.0/(maxX*Y*dT*dT*dT)*(x*x*M_l / 2.0 - x*x*x*(M_l+M_r) / (L*6.0)) - C3*(x/end);
	xarray[0] = xarray[1]; //This makes a delayed set
	yarray[0] = yarray[1];
	xarray[1] = x_0 + x_zoom*x;
	// Screen y grows downward, so positive G is drawn below the centre line.
	yarray[1] = y_0 + y_zoom*G;
	if (yarray[1] < min_display){
	  min_display = yarray[1];
	}
	if (yarray[1] > max_display){
	  max_display = yarray[1];
	}

	//This renders the shape of the graph
	g.setColor(Color.black);
	g.drawLine((int) xarray[0], (int) (height_m / 1.1), (int) xarray[1], (int) (height_m / 1.1));  //same color as the axis
	g.setColor(Color.red);
	g.drawLine((int) xarray[0], (int) yarray[0], (int) xarray[1], (int) yarray[1]);
    }

    System.out.println("Highest: "+(max_display-y_0) / y_zoom+", Lowest:"+(min_display-y_0) / y_zoom);
  }
    
}
