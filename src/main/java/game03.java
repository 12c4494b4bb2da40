/*
 * A frame starts a background thread that lays out 15 blocks in three rows of five. For up to 499
 * half-second steps, the thread moves a player square one column at random, fires a shot from its
 * column that rises each step, and sweeps the blocks sideways, dropping them a row at each edge.
 * paint redraws from these shared fields.
 */
import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class game03 extends Frame implements Runnable {
	/**
	 * Slot 0 is unused; blocks live in slots 1 to 15.
	 */
	int x[] = new int[16], y[] = new int[16], z[] = new int[16];
	int tick,i,dg,gx,shot;
	/**
	 * Shots are indexed by the tick that spawned them, 1 to 499.
	 */
	int mx[]=new int[501],my[]=new int[501],mz[]=new int[501]; 
	public static void main(String s[]) {
		Frame f = new game03();
		f.setTitle("game03");
		f.setSize(700,700);
	
		f.setBackground(Color.yellow);
		f.setVisible(true);
	}

	game03(){
		Thread t = new Thread(this);
		t.start();
		addWindowListener(new stopwin());
	}

	class stopwin extends WindowAdapter{
		public void windowClosing(WindowEvent we) {
			System.exit(0);
		}
	}

	public void run(){
	 	for(i=1;i<6;i++){
			x[i]=i+2;
			y[i]=10;
			z[i]=1;
	 	}
		for(i=6;i<11;i++){
			x[i]=i-3;
			y[i]=9;
			z[i]=1;
	 	}
	 	for(i=11;i<16;i++){
			x[i]=i-8;
			y[i]=8;
			z[i]=1;
	 	}
	 	dg=1;
	 	tick=1;
	 	gx=5;
	 	int dx=1;
	 	int maxx,mn,dy;
	 	while(tick < 500) {
	 		dg=1;
	 		if(Math.random()>0.5)dg=-1;
	 		gx=gx+dg;
	 		if(gx<1)gx=1;
	 		if(gx>10)gx=10;
	 		mx[tick]=gx;my[tick]=0;mz[tick]=1;
	 		// Each earlier shot climbs one row; the new shot starts at row 0.
	 		for(shot=1;shot<tick;shot++)my[shot]++;
	
	 		for(i=1;i<16;i++) x[i]=x[i]+dx;
	 		maxx=-999;
	 		// Example: the blocks start at x 3 to 7, so with dx 1 the largest x reaches 10 on the
	 		// third tick, which turns the group left.
	 		for(i=1;i<16;i++)if(x[i]>maxx)maxx=x[i];
	 		mn=999;
	 		for(i=1;i<16;i++)if(x[i]<mn)mn=x[i];
	 		dy=0;
	 		// reverse direction at the edges and step down
	 		if(maxx>9)dx=-1;
	 		if(mn<2)dx=1;
	 		if(maxx>9)dy=-1;
	 		if(mn<2)dy=-1;	
	 		for(i=1;i<16;i++)y[i]=y[i]+dy;
	 		repaint();
	 		try{Thread.sleep(500);}catch(InterruptedException ie){}
	 		tick++;
	 	}
	}

	public void paint(Graphics g){
		int p=50;
		g.fillRect(100+p*gx,600,50,50);
		for(int shot=1;shot<tick;shot++){
			// Screen y shrinks as rows grow, so a shot at row 2 is drawn at 400.
			g.fillRect(100+p*mx[shot],500-p*my[shot],10,10);
		}
		for(int i=1;i<16;i++)g.fillRect(100+p*x[i],500-p*y[i],20,20);
	}
}
