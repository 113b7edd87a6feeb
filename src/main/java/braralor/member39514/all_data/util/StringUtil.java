/*
 * Expands comma-separated part lists whose entries may be inclusive ranges such as "3-5",
 * producing either a list of integers or a flat comma string.
 */
package braralor.member39514.all_data.util;

import java.util.ArrayList;

public class StringUtil
{
	public static ArrayList<Integer> GetPartsListFromPartsString(String partsString)
	{
		ArrayList<Integer> finalPartsList=new ArrayList<Integer>();
		// split runs outside the try, so a null input throws to the caller instead of giving an
		// empty result.
		String[] parts=partsString.split(",");
		
		 try
			{
			// A parse failure stops the whole loop and returns what was already added; for
			// example, "1,x,3" gives [1].
			for(String item:parts)
			{
				if(item.contains("-"))
				{
					String[] itemarr=item.split("-");
					int lower=Integer.parseInt(itemarr[0]);
					int higher=Integer.parseInt(itemarr[1]);
					// A reversed range such as "5-3" adds nothing.
					for(int i=lower;i<=higher;i++)
					{
						finalPartsList.add(i);
					}
				}
				else{
					finalPartsList.add(Integer.parseInt(item));
				}
			}
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
			return finalPartsList;
	}
	
	public static String GetCommaPartsStringFromPartsString(String partsString)
	{
		String[] parts=partsString.split(",");
		String newPartString="";
		
		 try
			{
			for(String item:parts)
			{
				if(item.contains("-"))
				{
					String[] itemarr=item.split("-");
					int lower=Integer.parseInt(itemarr[0]);
					int higher=Integer.parseInt(itemarr[1]);
					// For example, "1,3-5" becomes "1,3,4,5".
					for(int i=lower;i<=higher;i++)
					{
						if(newPartString.trim().equals(""))
						{
							newPartString=""+i;
						}
						else
						{
							newPartString=newPartString+","+i;
						}
					}
				}
				else
				{
					if(newPartString.trim().equals(""))
					{
						// Single entries are copied as text without parsing, so "1, 2" keeps its
						// space here, while the list version fails on " 2".
						newPartString=item;
					}
					else
					{
						newPartString=newPartString+ "," + item;
					}
					
				}
			}
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
			return newPartString;
	}
}
