package AI;

import Game.Disc;
import Game.Player;
import Game.PlayingField;

/**
 * A search-tree node. It holds its own copy of the field after one move, a depth that counts down
 * toward the leaves, and a heuristic score built from disc patterns.
 */
public class Node 
{
	private int depth;
	private Node parent;
	public int nchilds; //children created so far, also the column of the next child move
	PlayingField field;
	public int heurval;
	private int maxrow=0;
	private int fwidth;
	private int fheight;
	private Player turn;
	
	/**
	 * Builds the position after playing move on a copy of sourceField. turn is read before the
	 * disc is placed, so the _c checks count the discs of the player who made this node's move,
	 * and the _h checks count all other discs. A negative move places nothing.
	 */
	Node(int depth,Node parentNode,PlayingField sourceField,int move)
	{
		this.depth=depth;
		parent=parentNode;
		nchilds=0;
		field=sourceField.clone();//work on a copy of the field
		// maxrow and fheight both hold the top row index and fwidth holds the last column index. A
		// field 7 wide and 6 high gives fwidth 6 and fheight 5.
		maxrow=field.getheight()-1;
		fheight=maxrow;
		fwidth=field.getWidth()-1;
		turn= field.getTurn();
		
		//a move into a full column gets a marker value
		if (field.isColumnFull(move))
		{			
			// Java keeps the sign in %, so a negative depth gives -1 and takes the else branch,
			// the same as an even depth.
			if(depth%2==1)
			{
				heurval=-1001;	
				
			}
			else
			{
				
				heurval=1001;
			}
		}
		
		//no disc is placed for a negative move
		if(move>-1){
			field.putDisc(move,turn);
		}
		
		// This runs after the disc is placed, so a winning move replaces a full-column marker set
		// above.
		if (field.checkWin()!=null)
		{
			//winning position, the sign depends on whose move it was
			if(depth%2==1)
			{
				heurval=999;							
			}
			else
			{				
				heurval=-999;							
			}
			
		}
	}
	/**
	 * Each call plays the next column, starting from 0, one level shallower. Nothing here stops
	 * nchilds from passing the last column.
	 */
	public Node setChild()
	{
		Node nNode=new Node(depth-1,this,field,nchilds);
		nchilds++;
		return(nNode);
	}
	
	@Override
	public Node clone()//same depth and parent, copied field, no move
	{
		// heurval is not copied. The constructor sets it only if the copied field already holds a
		// win.
		return(new Node(depth,parent,field,-1));
	}
	
	
	public int calHeuristicValue()
	{
		if(this.heurval==999)
		{
		// A win marked 999 in the constructor becomes 980 plus the remaining depth, so at depth 3
		// it scores 983 and a win found nearer the root outranks a later one. heurval is
		// overwritten, so a second call no longer sees 999 and goes on to the pattern checks.
		heurval=+980+depth;
		return heurval;  //win value influence the descision alot
		}
		
		if(this.heurval==-999)
		{
		// Mirror of the win case: at depth 3 a loss scores -983, so losses found nearer the root
		// weigh heavier.
		heurval=-980-depth;
		return heurval;  //lose
		}
		
		if(this.heurval==1001 ||this.heurval==-1001 )
		{
		return heurval;  //full column marker
		}
	
		
		
		if(field.isFull())
		{
			heurval=0;
			return heurval; //draw
		}
		// maxrow is reset here from the disc counts. An ancestor tested in the chain walks below
		// uses its own maxrow, which is still the height minus one from its constructor if its
		// calHeuristicValue never ran.
		maxrow=0;
		for(int i=0;i<=fwidth;i++)//find the highest filled row
		{
			if (field.discsincol[i]>maxrow)
				{
				maxrow=field.discsincol[i];
				}
		}
		// On an empty board maxrow ends at -1, so every row loop below is skipped and the result
		// is 1 from horizontaltwo_2gap_c.
		maxrow--;	//index of the highest used row
		
		
		
		//test for moves ordererd by influance																																			
		
		if(topleftbotright_2_c())
		{
		// The checks run from strongest to weakest and the first match returns. An own pattern is
		// tested before the opponent's equal one, so it wins a tie.
		heurval=+920;
		Node n=this;
		// Each consecutive ancestor that shows the same pattern adds one. If this node and two
		// parents match, the score is 922. The walk stops at the first ancestor without the
		// pattern.
		while(n.parent!=null)
		{ 
			if(n.parent.topleftbotright_2_c())
			{
				heurval++;
				
			}
			else
			{
				break;
			}
			n=n.parent;
		}		
		
		return heurval;
		}
		
		if(topleftbotright_2_h()) //only return when both ends are unblocked
		{
		heurval=-920;
		Node n=this;
			while(n.parent!=null)		
			{ 
				if(n.parent.topleftbotright_2_h())
				{
					heurval--;					
				}
				else
				{
					break;
				}
				n=n.parent;
			}		
		return heurval;
		}
		
		if(toprightbotleft_2_c())
		{
		heurval=+920; 
		Node n=this;
		while(n.parent!=null)
		{
			if(n.parent.toprightbotleft_2_c())
			{
				heurval++;
				
			}
			else
			{
				break;
			}
			n=n.parent;
		}
		return heurval;
		}
		
		if(toprightbotleft_2_h())
		{
		heurval=-920; 
		Node n=this;
		while(n.parent!=null)
		{
			if(n.parent.toprightbotleft_2_h())
			{
				heurval--;
			
			}
			else
			{
				break;
			}
			n=n.parent;
		}
		return heurval;
		}
		
		if(horizontal_2_c())//horizontal three with both sides free
		{
			heurval=+900;  
			Node n=this;
			while(n.parent!=null)
			{
				if(n.parent.horizontal_2_c())
				{
					heurval++;					
				}
				else
				{
					break;
				}
				n=n.parent;
			}
			return heurval;
		}
		if(horizontal_2_h())
		{
		heurval=-900;  
		
		Node  n=this; 
		while(n.parent!=null)
		{
			if(n.parent.horizontal_2_h())
			{
				heurval--;  			
			}
			else
			{
				break;
			}
			n=n.parent;
		}
		
		return heurval; 
		}
		
		if(toprightbotleft_1g_c())//must have gap3
		{
		heurval=+880;//normaly good value	
		Node n=this;
		while(n.parent!=null)
		{
			if(n.parent.toprightbotleft_1g_c())
			{
				heurval++;
				
			}
			else
			{
				break;
			}
			n=n.parent;
		}		
		return heurval;
		}
		if(topleftbotright_1g_c())//must have gap3
		{
		heurval=+880;//normaly good value		
		Node	n=this;
		while(n.parent!=null)		
		{
			if(n.parent.topleftbotright_1g_c())
			{
				heurval++;			
			}
			else
			{
				break; 
			}
			n=n.parent;
		}		
		return heurval;
		}
		if(topleftbotright_1g_h())
		{
		heurval=-880;//potential threat spot
		Node n=this;
		while(n.parent!=null)		 
		{
			if(n.parent.topleftbotright_1g_h())
			{
				heurval-- ;				   
			}
			else
			{
				break;
			}
			n=n.parent;
		}		
		return heurval;
		}
		if(toprightbotleft_1g_h())
		{
		heurval=-880; 
		
		Node n=this;
		while (n.parent!=null)
		{
			if (n.parent.toprightbotleft_1g_h())
			{
				heurval-- ;
			}
			else
			{
				break;
			}
			n=n.parent;
		}
		return heurval;
		}
		if(toprightbotleft_1_c())
		{  
			heurval=860;//normaly good value
			
			Node n=this;
			while(n.parent!=null)
			{
				if(n.parent.toprightbotleft_1_c())
				{
					heurval++;
					
				}
				else
				{
					break;
				}
				n=n.parent; 
			}		
		return heurval; 
		}
		if(topleftbotright_1_c())
		{  
			heurval=860;//normaly good value
			
			Node n=this;
			while(n.parent!=null)
			{
				if(n.parent.topleftbotright_1_c())
				{
					heurval++;
					
				}
				else
				{
					break;
				}
				n=n.parent; 
			}		
		return heurval;
		}
		if(toprightbotleft_1_h())
		{
		heurval=-860; 
		
		Node n=this;
		while (n.parent!=null)
		{
			if (n.parent.toprightbotleft_1_h())
			{
				heurval-- ;
			}
			else
			{
				break;
			}
			n=n.parent;
		}
		return heurval;
		}
		if(topleftbotright_1_h())
		{
		heurval=-860; 
		
		Node n=this;
		while (n.parent!=null)
		{
			if (n.parent.topleftbotright_1_h())
			{
				heurval-- ;
			}
			else
			{
				break;
			}
			n=n.parent;
		}
		return heurval;
		}
		
		
		if(horizontal_1gap_h())//must have gap3
		{
		heurval=-840;//potential threat spot
		Node n=this;
		while (n.parent!=null)
		{
			if (n.parent.horizontal_1gap_h())
			{
				heurval-- ;
			}
			else
			{
				break;
			}
			n=n.parent;
		}
		return heurval;
		}
		
		if(horizontal_1_c())
		{
		heurval=820;
		
		Node n=this;
		while(n.parent!=null)
		{
			if(n.parent.horizontal_1_c())
			{
				heurval++;				
			}
			else
			{
				break; 
			}
			n=n.parent;
		}		
	
			return heurval;
		}
		if(horizontal_1_h())
		{
		heurval=-820;  
		
		Node n=this;
		while(n.parent!=null)
		{
			if(n.parent.horizontal_1_h())
			{
				heurval--;				
			}
			else
			{
				break;
			}
			n=n.parent;
		}		
		
		return heurval;
		}
		
		if(vertical_1_c())
		{
		heurval=800;
		Node n=this;
		while(n.parent!=null)
		{
			if(n.parent.vertical_1_c())
			{
				heurval++;				
			}
			else
			{
				break;
			}
			n=n.parent;
		}
									
		return heurval;
		}
		
		if(vertical_1_h())
		{
		heurval=-800; 

		Node n=this;
		while (n.parent!=null)
		{
			if (n.parent.vertical_1_h())
			{
				heurval-- ;
			}
			else
			{
				break;
			}
			n=n.parent;
		}
		return heurval;
		}
		
		if(vertical_2_c())
		{
		// This is checked before the row patterns, so two stacked discs return 50 even where a row
		// pattern would score up to 400.
		heurval=50;//very low value
		return heurval;
		}
		
		if(vertical_2_h())
		{
		heurval=-50; //very low value
		return heurval;
		}
		
		//otherwise score horizontal patterns
		heurval=horizontaltwo_2gap_c();
		
		return heurval;
	}
	
	
	
	
	
	/**
	 * Three cells going up to the left: (ccol,crow), (ccol-1,crow+1), (ccol-2,crow+2). The loop
	 * bounds keep both end cells, (ccol+1,crow-1) and (ccol-3,crow+3), on the board. It needs at
	 * least five columns and a highest used row index of at least 4.
	 */
	private boolean topleftbotright_2_c()
	{
		if((fwidth >= 4)&&(maxrow>=4))
			{			
				int cons=0;									
																
				int r=0;
				int crow=1;
				
				for(int ccol=3;ccol<fwidth;ccol++)//iterate trough rows in diagonal position
		        {
					for(crow=1;crow<=maxrow-3;crow++)					
					{
							cons=0;	
						
							for(r=0;r<=2;r++)//scan		
							{									
								if( (field.getDiscAt(ccol-r,crow+r) != null ) && (field.getDiscAt(ccol-r,crow+r).getOwner()==turn) )									
								{
									cons++;										
								}
								else
								{
									cons=0;
								}
								
								
								
								if(cons==3)//if is cons=3 return true 
								{
									if(	( field.getDiscAt(ccol-r-1,crow+r+1)==null)&&(field.getDiscAt(ccol+1,crow-1)==null) ) //both ends free
									{											
										return true;
									}
								}
																								
												
							}//end of scan
							
					}//end of diagonal						
					
		        }//end of iterating ccol 
		}//end if fwidth>=4
		
		return false;
		
	}
	/**
	 * Same scan as topleftbotright_2_c, counting discs not owned by turn.
	 */
	private boolean topleftbotright_2_h()
	{							
		if((fwidth>=4)&&(maxrow>=4))
			{			
				int cons=0;									
															
				int r=0;
				int crow=1;
				
				for(int ccol=3;ccol<fwidth;ccol++)//iterate trough rows in diagonal position
		        {
					for(crow=1;crow<=maxrow-3;crow++)					
					{
							cons=0;	
							
							for(r=0;r<=2;r++)//scan		
							{									
								if( (field.getDiscAt(ccol-r,crow+r) != null ) && (field.getDiscAt(ccol-r,crow+r).getOwner()!=turn) )									
								{
									cons++;										
								}
								else
								{
									cons=0;
								}
														
								if(cons==3)//if is cons=3 return true 
								{
									if(	( field.getDiscAt(ccol-r-1,crow+r+1)==null)&&(field.getDiscAt(ccol+1,crow-1)==null) ) //both ends free
									{											
										return true;
									}
								}
																								
												
							}//end of scan
							
					}//end of diagonal						
					
		        }//end of iterating ccol 
		}//end if fwidth>=4
		return false;
		
	}
	
	
	/**
	 * Three cells going down to the left, from (ccol,crow) to (ccol-2,crow-2). ccol runs 3 to
	 * fwidth-1 and crow runs 3 to maxrow-1, so the ends (ccol-3,crow-3) and (ccol+1,crow+1) stay
	 * in range.
	 */
	private boolean toprightbotleft_2_c()
	{
		if((fwidth>=4)&&(maxrow>=4))
			{			
				int cons=0;									
											
				
				int r=0;
				int crow=3;
				
				for(int ccol=3;ccol<fwidth;ccol++)//iterate trough rows in diagonal position		
		        {
					for(crow=3;crow<=maxrow-1;crow++)
					{
							cons=0;		
							
							for(r=0;r<=2;r++)			
							{
								if( (field.getDiscAt(ccol-r,crow-r) != null ) && (field.getDiscAt(ccol-r,crow-r).getOwner()==turn) )
								{
									cons++;										
								}
								else
								{
									cons=0;
								}
														
								if(cons==3)//if is cons=3 return true 
								{
									if(	( field.getDiscAt(ccol-r-1,crow-r-1)==null)&&(field.getDiscAt(ccol+1,crow+1)==null) ) //both ends free
									{
										return true;
									}
								}
																								
												
							}//end of scan
							
					}//end of diagonal						
					
		        }//end of iterating ccol 
		}//end if fwidth>=4
		return false;
	}
	
	private boolean toprightbotleft_2_h()
	{
		if((fwidth>=4)&&(maxrow>=4))
			{			
				int cons=0;									
											
				
				int r=0;
				int crow=3;
				
				for(int ccol=3;ccol<fwidth;ccol++)//iterate trough rows in diagonal position		
		        {
					for(crow=3;crow<=maxrow-1;crow++)
					{
							cons=0;		
							
							for(r=0;r<=2;r++)			
							{
								if( (field.getDiscAt(ccol-r,crow-r) != null ) && (field.getDiscAt(ccol-r,crow-r).getOwner()!=turn) )
								{
									cons++;										
								}
								else
								{
									cons=0;
								}
														
								if(cons==3)//if is cons=3 return true 
								{
									if(	( field.getDiscAt(ccol-r-1,crow-r-1)==null)&&(field.getDiscAt(ccol+1,crow+1)==null) ) //both ends free
									{
										 
										return true;
									}
								}
																								
												
							}//end of scan
							
					}//end of diagonal						
					
		        }//end of iterating ccol 
		}//end if fwidth>=4
		return false;
	}
	
	/**
	 * Finds a three in a row ending at col with cells col-3 and col+1 empty. The count starts at
	 * column 1, so the leftmost three, columns 1 to 3, still has column 0 as its left end. cons
	 * resets on each new row, so runs never join across rows.
	 */
	private boolean horizontal_2_h()//horizontal three with both sides free
	{
		if(fwidth >= 4)//cause must contain 4 cols
		{
					Disc d;
					
					int col=1;
					int row=0;				
					int cons=0;
					
					
					while(row<=maxrow)//iterate	
					{
													
							d=field.getDiscAt(col,row);
							
							if(d!=null)
							{
								if(d.getOwner()!=turn)																														
								{ 
									cons++;
								}
								else
								{
									cons=0;
								}
							}
							else
							{			
								cons=0;	
							}
											
							if(cons==3)
							{
								if( (field.getDiscAt(col-3,row)==null) && (field.getDiscAt(col+1,row)==null) )
								{
									return true;
								}	
							}
						col++;
						
						if(col==(fwidth+1))
						{
							col=1;
							row++;
							cons=0;
						}
					}//end while traversing
					
		}//end if
		return false;	
	}
	
private boolean horizontal_2_c()//horizontal three with both sides free
	{
		if(fwidth >= 4)//cause must contain 4 cols
		{
					Disc d;
					
					int col=1;
					int row=0;				
					int cons=0;
					
					
					while(row<=maxrow)//iterate	
					{											
							d=field.getDiscAt(col,row);
							
							if(d!=null)
							  {
								  if(d.getOwner()==turn)
									{
										cons++;
									}
									else
									{
										cons=0;
									}
							  }
							  else
							  {
								  cons=0;											
							  }
											
							if(cons==3)
							{
								if( (field.getDiscAt(col-3,row)==null)&&(field.getDiscAt(col+1,row)==null) )
								{
									return true;
								}	
							}
						col++;
						if(col==(fwidth+1))
						{
							col=1;
							row++;
							cons=0;
						}
					}		
		}			
		return false;	
	}
	
	
	
	/**
	 * Finds a diagonal three going down to the left with at least one empty end. The guards keep
	 * each end on the board: the left end needs ccol and crow of 3 or more, and the right end
	 * needs ccol below fwidth and crow below the top row index.
	 */
	private boolean toprightbotleft_1_c()
	{
		int cons=0;									
											
		
		int r=0;
		int crow=2;
		
		for(int ccol=2;ccol<=fwidth;ccol++)//iterate trough rows in diagonal position		
        {
			for(crow=2;crow<=maxrow;crow++)
			{					
				cons=0;		
				
					for(r=0;r<=2;r++)//scan for 3, bounds are checked afterwards
					{									
						if( (field.getDiscAt(ccol-r,crow-r) != null ) && (field.getDiscAt(ccol-r,crow-r).getOwner()==turn) )
						{
							cons++;										
						}
						else
						{
							cons=0;
						}
						if(cons==3)
						{
							
							if(ccol-2>0 && crow>2)
							{
								if((field.getDiscAt(ccol-3,crow-3)==null))//left gap
								{
									return true;
								}								
							}
																											
							if((ccol<fwidth && crow<fheight) )
							{
								if((field.getDiscAt(ccol+1,crow+1)==null))//right gap
								{
									return true;		 									
								}
								
							}
						}//end if cons=3					
					}//end of scan				
			}//end of diagonal
		}
		return false;
	}
	
	
	private boolean toprightbotleft_1_h()
	{		
		int cons=0;									
											
		
		int r=0;
		int crow=2;
		
		for(int ccol=2;ccol<=fwidth;ccol++)//iterate trough rows in diagonal position
        {
			for(crow=2;crow<=maxrow;crow++)
			{					
				cons=0;		
					for(r=0;r<=2;r++)//scan for 3, bounds are checked afterwards
					{									
						if( (field.getDiscAt(ccol-r,crow-r) != null ) && (field.getDiscAt(ccol-r,crow-r).getOwner()!=turn) )
						{
							cons++;										
						}
						else
						{
							cons=0;
						}
						if(cons==3)
						{
							
							if(ccol-2>0 && crow>2)
							{
								if((field.getDiscAt(ccol-3,crow-3)==null))//left gap
								{
									
									return true;
								}								
							}
																											
							if((ccol<fwidth && crow<fheight) )
							{
								if((field.getDiscAt(ccol+1,crow+1)==null))//right gap
								{
									
									return true;		 									
								}
								
							}
						}//end if cons=3					
					}//end of scan				
			}//end of diagonal
		}
	return false;
	}
	
	
	/**
	 * Finds three going up to the left with an empty cell beyond one end. crow starts at 1, so the
	 * right end (ccol+1,crow-1) has a row. crow below fheight-2 keeps (ccol-3,crow+3) at or below
	 * the top row.
	 */
	private boolean topleftbotright_1_c()//top left bot right
	{
		int cons=0;									
											
		int r=0;
		int crow=1;
		
		for(int ccol=2;ccol<fwidth;ccol++)//iterate trough rows in diagonal position
        {
			for(crow=1;crow<=maxrow-2;crow++)
			{					
				cons=0;		
					for(r=0;r<=2;r++)//scan for 3, bounds are checked afterwards
					{									
						if( (field.getDiscAt(ccol-r,crow+r) != null ) && (field.getDiscAt(ccol-r,crow+r).getOwner()==turn) )
						{
							cons++;										
						}
						else
						{
							cons=0;
						}
						if(cons==3)
						{							
							if((ccol<fwidth && crow>0) )
							{
								if((field.getDiscAt(ccol+1,crow-1)==null))//right gap
								{
									
									return true;		 									
								}
								
							}							
							if(ccol>2 && crow<fheight-2)
							{
								if((field.getDiscAt(ccol-3,crow+3)==null))//left gap
								{
									
									return true;
								}								
							}					
						}//end if cons=3					
					}//end of scan			
			}//end of diagonal
		}
		return false;
	}
	
	private boolean topleftbotright_1_h()//top left bot right
	{
		int cons=0;									
											
		int r=0;
		int crow=1;
		
		for(int ccol=2;ccol<fwidth;ccol++)//iterate trough rows in diagonal position
        {
			for(crow=1;crow<=maxrow-2;crow++)
			{					
				cons=0;		
					for(r=0;r<=2;r++)//scan for 3, bounds are checked afterwards
					{									
						if( (field.getDiscAt(ccol-r,crow+r) != null ) && (field.getDiscAt(ccol-r,crow+r).getOwner()!=turn) )
						{
							cons++;										
						}
						else
						{
							cons=0;
						}
						if(cons==3)
						{							
							if((ccol<fwidth && crow>0) )
							{
								if((field.getDiscAt(ccol+1,crow-1)==null))//right gap
								{								 
									return true;		 									
								}
								
							}
							
							if(ccol>2 && crow<fheight-2)
							{
								if((field.getDiscAt(ccol-3,crow+3)==null))//left gap
								{
									
									return true;
								}								
							}
														
						}//end if cons=3					
					}//end of scan				
			}//end of diagonal
		}
		return false;
	}
	
	
	/**
	 * Checks four cells going up to the right from (ccol,crow). Both ends must belong to turn, and
	 * exactly one middle cell must be owned with the other empty, for example own, own, empty,
	 * own. ccol below fwidth-2 and crow up to maxrow-3 keep (ccol+3,crow+3) on the board.
	 */
	private boolean toprightbotleft_1g_c()
	{
		Disc d;				
		int crow=0;						
					
		for(int ccol=0;ccol<fwidth-2;ccol++)//iterate trough rows in diagonal position
        {
			for(crow=0;crow<=maxrow-3;crow++)
			{
				d=field.getDiscAt(ccol,crow);//each field to next 3 
				if(d!=null && d.getOwner()==turn)
				{				
					d=field.getDiscAt(ccol+3,crow+3);
					if(d!=null && d.getOwner()==turn)
					{					
						d=field.getDiscAt(ccol+1,crow+1);	//next 2 field get 1 by 1
						Disc e=field.getDiscAt(ccol+2,crow+2);
								
						if((d!=null && d.getOwner()==turn && e==null)||(d==null &&  e!=null && e.getOwner()==turn))//is gap
						{				
						
							return true;	
							
						}								
					}
				}						
				
			}//end of diagonal
		}
		return false;
	}
	
	
	private boolean toprightbotleft_1g_h()
	{		
		Disc d;				
		int crow=0;						
					
		for(int ccol=0;ccol<fwidth-2;ccol++)//iterate trough rows in diagonal position
        {
			for(crow=0;crow<=maxrow-3;crow++)
			{
				d=field.getDiscAt(ccol,crow);//each field to next 3 
				if(d!=null && d.getOwner()!=turn)
				{				
					d=field.getDiscAt(ccol+3,crow+3);
					if(d!=null && d.getOwner()!=turn)
					{					
						d=field.getDiscAt(ccol+1,crow+1);	//next 2 field get 1 by 1
						Disc e=field.getDiscAt(ccol+2,crow+2);
								
						if((d!=null && d.getOwner()!=turn && e==null)||(d==null &&  e!=null && e.getOwner()!=turn))//is gap
						{				
						
								return true;	
							
						}								
					}
				}						
				
			}//end of diagonal
		}
		return false;
	}
	
	
	
	/**
	 * Same four-cell window going up to the left, from (ccol,crow) to (ccol-3,crow+3). ccol starts
	 * at 3, so the far cell is never left of column 0.
	 */
	private boolean topleftbotright_1g_c()//top left bot right
	{
		Disc d;				
		int crow=0;						
					
		for(int ccol=3;ccol<=fwidth;ccol++)//iterate trough rows in diagonal position
        {
			for(crow=0;crow<=maxrow-3;crow++)
			{
				d=field.getDiscAt(ccol,crow);//each field to next 3 
				if(d!=null && d.getOwner()==turn)
				{				
					d=field.getDiscAt(ccol-3,crow+3);
					if(d!=null && d.getOwner()==turn)
					{					
						d=field.getDiscAt(ccol-1,crow+1);	//next 2 field get 1 by 1
						Disc e=field.getDiscAt(ccol-2,crow+2);
								
						if((d!=null && d.getOwner()==turn && e==null)||(d==null &&  e!=null && e.getOwner()==turn))//is gap
						{							
								return true;											
						}								
					}
				}						
				
			}//end of diagonal
		}
		return false;
	}
	
	
	private boolean topleftbotright_1g_h()//top left bot right
	{	
		Disc d;				
		int crow=0;						
					
		for(int ccol=3;ccol<=fwidth;ccol++)//iterate trough rows in diagonal position
        {
			for(crow=0;crow<=maxrow-3;crow++)
			{
				d=field.getDiscAt(ccol,crow);//each field to next 3 
				if(d!=null && d.getOwner()!=turn)
				{				
					d=field.getDiscAt(ccol-3,crow+3);
					if(d!=null && d.getOwner()!=turn)
					{					
						d=field.getDiscAt(ccol-1,crow+1);	//next 2 field get 1 by 1
						Disc e=field.getDiscAt(ccol-2,crow+2);
								
						if((d!=null && d.getOwner()!=turn && e==null)||(d==null &&  e!=null && e.getOwner()!=turn))//is gap	
						{							
								return true;											
						}								
					}
				}						
				
			}//end of diagonal
		}
		return false;
	}
	
	
	
	/**
	 * Checks a run of three ending at col. At column 2 only the right side can be open, at the
	 * last column only the left side, and elsewhere either side.
	 */
	private boolean horizontal_1_c()//horizontal three with at least one side free
	{	
		int col=0;
		int row=0;				
		Disc d;
		int cons=0;
		
		while(row<=maxrow)		
		{
						
			d=field.getDiscAt(col,row);
			if(d!=null)
			{
				if(d.getOwner()==turn)																						
				{
					cons++;
				}
				else
				{
					cons=0;
				}
			}
			else
			{
				cons=0;
			}
			
			if(cons==3)
			{
				if(col-2==0)
				{
					if(field.getDiscAt(col+1,row)==null) //right gap
					{
						return true;
					}
				}
				else
				{
					if(col==fwidth)
					{
						if(field.getDiscAt(col-3,row)==null) //left gap
						{
							return true;
						}
					}
					else
					{
						if((field.getDiscAt(col-3,row)==null)||(field.getDiscAt(col+1,row)==null))//left or right gap
						{	
							return true;										
						}
					}
				}
			}//end cons=3
					col++;
					if(col==(fwidth+1))
					{
						row++;
						col=0;
						cons=0;
					}	
		}					
		return false;
	}
	
	
	private boolean horizontal_1_h()//horizontal three with at least one side free
	{	
		int col=0;
		int row=0;				
		int cons=0;
		Disc d;
		
		
		while(row<=maxrow)
		{											
			d=field.getDiscAt(col,row);
			if(d!=null)
			  {
				  if(d.getOwner()!=turn)
				    {
						cons++;
					}
					else
					{
						cons=0;
					}
			  }
				else
				  {
					  cons=0;
				  }
			
		  	  if(cons==3)
			  {
				if( col-2==0){
					if(field.getDiscAt(col+1,row)==null) //right gap
					{
						return true;
					}	
			}else{
				if(col==fwidth){
					if(field.getDiscAt(col-3,row)==null) //left gap
						{
							return true;
						}
					}else{
						if((field.getDiscAt(col-3,row)==null)||(field.getDiscAt(col+1,row)==null))//left or right gap
					{
						return true;										
					}
				}
				}
								
			  }//end cons=3
			  col++;
				if(col==(fwidth+1))
				{
					col=0;
					row++;
					cons=0;
				}
		}					
		return false;
	}
	
	
	
	
	
	
	/**
	 * Only columns holding at least three discs are walked, row by row from the bottom.
	 */
	private boolean vertical_1_c( )
	{
		//three stacked discs with a free field above
		int col=0;
		int row=0;									
		int cons=0;
		Disc d;
		
		while(col<=fwidth)	//iterate trough width fistly
		{
	
			if(field.discsincol[col]>=3)
			{
				// field is expected to be indexed bottom up
				
				d=field.getDiscAt(col,row);
				if(d!=null)
				  {
					  if(d.getOwner()==turn)
						{
							cons++;
						}
						else
						{
							cons=0;
						}
				  }
				  else
				  {
					  cons=0;
				  }
				
				// row is advanced first, so the check below looks at the cell directly above the
				// third disc. row stops at fheight, so that cell is never above the top row.
				row++;
				if(cons==3)
				{
					if(field.getDiscAt(col,row)==null) //field above free
					{
						return true;
					}
					
				}
				
				if(row>=fheight)
				{
					col++;
					row=0;
					cons=0;
				}												
					
			}	
			else
					{
						col++;
					}
		}//end while traversing
		return false;
	}
	
	private boolean vertical_1_h()
	{
		//three stacked discs with a free field above
		int col=0;
		int row=0;									
		int cons=0;
		Disc d;
		
		while(col<=fwidth)		
		{
	
			if(field.discsincol[col]>=3)
			{
				// field is expected to be indexed bottom up
				
				d=field.getDiscAt(col,row);
				if(d!=null)
				  {
					  if(d.getOwner()!=turn)
						{
							cons++;
						}
						else
						{
							cons=0;
						}
				  }
				  else
				  {
					  cons=0;
				  }
				
				row++;
				if(cons==3)
				{
					if(field.getDiscAt(col,row)==null) //field above free
					{
						return true;
					}
					
				}
				
				if(row>=fheight)
				{
					col++;
					row=0;
					cons=0;
				}												
					
			}	
			else
					{
						col++;
					}
		}//end while traversing
		return false;
	}
	
	
	
			
	private boolean horizontal_1gap_c()
	{
			int col=0;
			int row=0;
			Disc d;
			Disc e;
		
		while(row<=maxrow)
		{			
				
				d=field.getDiscAt(col,row);
				
				if(d!=null)
				{
					if(d.getOwner()==turn)																										
					{
								
						d=field.getDiscAt(col+3,row);
						if(d!=null)
						  {
							  if(d.getOwner()==turn)
								{		
									d=field.getDiscAt(col+1,row);
									e=field.getDiscAt(col+2,row);	//next 2 field get 1 by 1
									
									if((d!=null && d.getOwner()==turn && e==null)||(e!=null && e.getOwner()==turn && d==null))//is gap
									{
										return true;
									}
								}
						  }	
						  
					}
				
		        }  
						col++;	
						if(col>=(fwidth-2))
						{
							col=0;
							row++;//linefeed
						}
		}
		return false;
	}
	
	
	
	
/**
 * Checks four cells from col to col+3 in one row. Both ends must be the opponent's, and exactly
 * one middle cell must be theirs with the other empty. Wrapping once col reaches fwidth-2 keeps
 * col+3 at most fwidth.
 */
private boolean horizontal_1gap_h()
{
	int col=0;
	int row=0;
	Disc d;
	Disc e;
	
	while(row<=maxrow)
	{
		d=field.getDiscAt(col,row);
		if(d!=null)
		{
			if(d.getOwner()!=turn)																										
			{										
				d=field.getDiscAt(col+3,row);
				if(d!=null)
				  {
					  if(d.getOwner()!=turn)
						{
				
							d=field.getDiscAt(col+1,row);
							e=field.getDiscAt(col+2,row);
							
							if((d!=null && d.getOwner()!=turn && e==null)||(e!=null && e.getOwner()!=turn && d==null))//is gap
							{
								return true;										
							}
						}
				  }
						
			}
				
        }															
		col++;
				
				if(col>=(fwidth-2))
				{
					col=0;
					row++;//linefeed
				}
	}
		
	return false;
}

	
	
	
	private boolean vertical_2_c()
	{
		int col=0;
		int row=0;			
		Disc d;
		int cons=0;
		
		while(col<=fwidth)		
		{		
			if(field.discsincol[col]>=2)
			{
				
				d=field.getDiscAt(col,row);
				if(d!=null)
				  {
					  if(d.getOwner()==turn)
						{
							cons++;
						}
						else
						{
							cons=0;
						}
				  }
				  else
				  {
					  cons=0;
				  }
				if(cons==2)
				{
					// Unlike the three-disc check, row has not been advanced yet, so row+1 is the
					// cell above the pair. row stays below fheight, so row+1 is at most the top
					// row.
					if(field.getDiscAt(col,row+1)==null) //field above free
					{
						return true;
					}					
				}
			
				row++;				
					if(row>=fheight)
					{
						col++;
						row=0;
						cons=0;
					}
				
			}	
			else
			{
				col++;
			}
		}				
		return false;
	}
	
	
	private boolean vertical_2_h()
	{
		int col=0;
		int row=0;		
		Disc d;
		int cons=0;
		
		while(col<=fwidth)		
		{		
			if(field.discsincol[col]>=2)
			{
				
					d=field.getDiscAt(col,row);
					if(d!=null)
					  {
						  if(d.getOwner()!=turn)
							{
								cons++;
							}
							else
							{
								cons=0;
							}
					  }
					  else
					  {
						  cons=0;
					  }
				if(cons==2)
				{
					if(field.getDiscAt(col,row+1)==null) //field above free
					{
						return true;
					}
				}
			
				row++;				
					if(row>=fheight)
					{
						col++;
						row=0;
						cons=0;
					}
				
			}	
			else
			{
				col++;
			}
		}				
		return false;
	}
	
	
	
	/**
	 * Scores two-disc row patterns. Each row is packed into an int with 2 bits per column, column
	 * 0 in the highest bits and the last column in the lowest. It returns the score of the first
	 * pattern found in the fixed order below, or 1 when none matches.
	 */
	private int horizontaltwo_2gap_c()
	{
		//each row is encoded with 2 bits per column: 3 own disc, 2 enemy disc, 0 empty
		int binNr[]= new int[maxrow+1];	
		

		int line;//stored numbers
		int col=0;
		int row=0;
		Disc d;
		
		
		for(row=0;row<=maxrow;row++)//fill in bin array
		{
			 line=0;
			for(col=0;col<=fwidth;col++)
			{					
						 
					  d=field.getDiscAt(col,row);
					  if(d!=null)
					  {
						  if(d.getOwner()==turn)
							{
								line=line<<2 | 3;  
							}
							else
							{
								line=line<<2 | 2;
							}
					  }
					  else
					  {
						  // On 7 columns, a row of own, empty, enemy followed by four empties
						  // packs as 11 00 10 00 00 00 00.
						  line=line<<2 | 0;
						  
					  }
						
							
			}//end for
	
			
			
			binNr[row]=line;	
			
		}
		
		
		// Read left to right in 2-bit groups inside the 10-bit mask: 00 11 00 11 00, which is
		// empty, own, empty, own, empty.
		int pattern=204; //1100 1100 
		int mask=1023;  //five columns
		
			
		for(row=0;row<=maxrow;row++)//gap own gap own gap
		{
				int j=0;
			
				pattern=204;               
				 mask=1023;	
				line=binNr[row];
			 
				for( j=0;j<=fwidth;j++)
				{
				
	        		 if((line&mask)==pattern)
	        		 {	 
	        			return 400;
	        		 }
	        		// Each shift moves the window one column to the left on the board. The bits
	        		// above column 0 are zero, so positions past the left edge read off-board
	        		// cells as empty.
	        		pattern=pattern<<2;
					mask=mask<<2;	
			
					}
		}//end for check all lines
		
			
			for(row=0;row<=maxrow;row++)//own gap own, with a gap on one side
			{
					int j=0;
			
					line=binNr[row];
						 pattern=204;//own gap own gap
						// 51 is 00 11 00 11 inside the 8-bit mask.
						int pattern1=51;//gap own gap own
				mask=255;				
				
				
				for( j=0;j<=fwidth;j++)
				{
				
					if((line&mask)==pattern||(line&mask)==pattern1)
	        		 {
						return 390;
	        		 }
						pattern=pattern<<2;
						pattern1=pattern1<<2;
					mask=mask<<2;	
					
					}
			}
			
			
			for(row=0;row<=maxrow;row++)
			{
					int j=0;
			
					line=binNr[row];
					// 136 is 10 00 10 00 and 34 is 00 10 00 10, the enemy forms of 204 and 51.
					pattern=136;  //enemy gap enemy gap
					int pattern1=34;  //gap enemy gap enemy
				mask=255;				
				
				
				for( j=0;j<=fwidth;j++)
				{
				
					if((line&mask)==pattern||(line&mask)==pattern1)
	        		 {
						return -390;
	        		 }
						pattern=pattern<<2;
						pattern1=pattern1<<2;
					mask=mask<<2;	
					
					}
			}
			
			
			for(row=0;row<=maxrow;row++)
			{
					int j=0;
			
					line=binNr[row];
					// 195 is 11 00 00 11.
					pattern=195;  //own gap gap own
				mask=255;				
				
				
				for( j=0;j<=fwidth;j++)
				{
				
					if((line&mask)==pattern)
	        		 {
						return 380;
	        		 }
						pattern=pattern<<2;
					mask=mask<<2;	
					
					}
			}
			
			for(row=0;row<=maxrow;row++)
			{
					int j=0;
			
					line=binNr[row];
					// 130 is 10 00 00 10, the enemy form of 195.
					pattern=130;  //enemy gap gap enemy
				mask=255;				
				
				
				for( j=0;j<=fwidth;j++)
				{
				
					if((line&mask)==pattern)
	        		 {
						return -380;
	        		 }
						pattern=pattern<<2;
					mask=mask<<2;	
					
					}
			}
			
			
			for(row=0;row<=maxrow;row++)//two own discs next to each other
			{
				int j=0;
			
				line=binNr[row];
					// 240 is 11 11 00 00, 15 is 00 00 11 11 and 60 is 00 11 11 00.
					pattern=240;  //own own gap gap
					int	pattern1=15; //gap gap own own
						int pattern2=60;//gap own own gap
					
					
						mask=255;			
						  
				
					
				for( j=0;j<=fwidth;j++)
				{
				
	        		if((line&mask)==pattern||(line&mask)==pattern1|| (line&mask)==pattern2)
	        		 {
						return 350;
	        		 }
						pattern=pattern<<2;
						pattern1=pattern1<<2;
							pattern2=pattern2<<2;
					mask=mask<<2;	
					
					}
			}
			
			
			for(row=0;row<=maxrow;row++)//two enemy discs next to each other
			{
				int j=0;
			
				line=binNr[row];
					// 160, 10 and 40 are the enemy forms of 240, 15 and 60.
					pattern=160;  //enemy enemy gap gap
					int	pattern1=10; //gap gap enemy enemy
						int pattern2=40;//gap enemy enemy gap
						
						mask=255;			
						  
				
					
				for( j=0;j<=fwidth;j++)
				{
				
	        		 if((line&mask)==pattern||(line&mask)==pattern1|| (line&mask)==pattern2)
	        		 {
						return -350;
	        		 }
						pattern=pattern<<2;
						pattern1=pattern1<<2;
							pattern2=pattern2<<2;
					mask=mask<<2;	
					
					}
			}

			
				
		// 1 keeps the no-pattern result apart from the draw score 0.
		return 1;
	}
	
}
