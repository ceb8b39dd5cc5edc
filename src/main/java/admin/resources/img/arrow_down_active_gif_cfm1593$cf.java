/*
 * Delivers a small GIF image embedded in the page as base64 text, either as the image itself or as
 * text for another page that includes it. call captures the text into the content variable,
 * disables debug output, and then compares the base and current template paths. For a direct
 * request it sets up a static-content application and long-lived caching headers with an ETag. If
 * the client's If-None-Match equals that ETag, it replies 304 with an empty body; otherwise it
 * resets the buffer and sends the decoded bytes. For an include it resets the buffer, prints a
 * prefix and the base64 text, and aborts.
 */
package admin.resources.img;

import railo.commons.color.ConstantsDouble;
import railo.runtime.Page;
import railo.runtime.PageSource;
import railo.runtime.exp.Abort;
import railo.runtime.functions.dateTime.CreateTimeSpan;
import railo.runtime.functions.dateTime.GetHttpTimeString;
import railo.runtime.functions.dateTime.Now;
import railo.runtime.functions.other.ToBinary;
import railo.runtime.functions.string.Len;
import railo.runtime.functions.system.GetBaseTemplatePath;
import railo.runtime.functions.system.GetCurrentTemplatePath;
import railo.runtime.op.Caster;
import railo.runtime.op.Operator;
import railo.runtime.type.util.KeyConstants;

public final class arrow_down_active_gif_cfm1593$cf extends Page {
	
	/**
	 * Keys are read by index in call, with 0 for the ETag variable, 1 for the MIME type and 2 for
	 * the CGI If-None-Match entry; the order must stay as listed.
	 */
	private static railo.runtime.type.Collection.Key[] keys=new railo.runtime.type.Collection.Key[]{
		railo.runtime.type.KeyImpl.intern("ETAG"),railo.runtime.type.KeyImpl.intern("MIMETYPE"),railo.runtime.type.KeyImpl.intern("HTTP_IF_NONE_MATCH")
	};
	
	/**
	 * Sets the page source and an empty function array, because the page declares no functions of
	 * its own.
	 */
	public arrow_down_active_gif_cfm1593$cf(PageSource source) {
		this.setPageSource(source);
		udfs=new railo.runtime.type.UDFProperties[0];
	}

	@Override
	public int getVersion() {
		return 4000401;
	}

	/**
	 * Returns a fixed millisecond literal rather than reading the source file when the page runs.
	 */
	@Override
	public long getSourceLastModified() {
		return 1362539147658l;
	}

	@Override
	public long getCompileTime() {
		return 1363128490577l;
	}

	@Override
	public void call(final railo.runtime.PageContext pageContext) 
			throws Throwable {
		// Taken from the page context's tag pool and always returned through reuse in the finally
		// below, whether or not the capture fails.
		final railo.runtime.tag.SaveContent _saveContent=(railo.runtime.tag.SaveContent) pageContext.use("railo.runtime.tag.SaveContent");
		try {
			
			// $cfsavecontent();
			_saveContent.setVariable("content");
			{
				// On SKIP_BODY the body never runs and the base64 literal is not captured.
				final int bodyState=_saveContent.doStartTag();
				if(bodyState!=javax.servlet.jsp.tagext.Tag.SKIP_BODY){
					// Pushes a buffer so the literal written in the loop is stored in content
					// instead of reaching the response.
					pageContext.initBody(_saveContent,bodyState);
					try {
						// Each pass writes the same literal; the loop continues only while
						// doAfterBody returns EVAL_BODY_AGAIN.
						do {
						pageContext.write("R0lGODlhBwAEAIABAAAAAP///yH5BAEAAAEALAAAAAAHAAQAAAIIhA+BGWoNWSgAOw==");
						} while(_saveContent.doAfterBody()==javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
						}
					catch (Throwable e){
						// Body errors are handed to the tag's doCatch rather than escaping this
						// block unhandled.
						_saveContent.doCatch(e);
					}finally{
						// Pops the buffer only when one was pushed, that is, unless the body was
						// evaluated inline. Leaving it pushed would capture all later output.
						if(bodyState!=javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
							pageContext.popBody();
						_saveContent.doFinally();
					}
				}
			
				// An end tag returning SKIP_PAGE ends the page by throwing an abort; each later
				// tag repeats this check.
				if(_saveContent.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) throw Abort.newInstance(0);
			}
		}
		finally {
					pageContext.reuse(_saveContent);
				}
			
			// This whitespace reaches the response buffer, but both branches reset the buffer
			// before writing their result.
			pageContext.write("\r\n\r\n\t");
			
			// $cfsetting();
			{
				railo.runtime.tag.Setting _setting=(railo.runtime.tag.Setting) pageContext.use("railo.runtime.tag.Setting");
				try {
					_setting.hasBody(false);
					// Turns off debug output for the request before any image or text is produced.
					_setting.setShowdebugoutput(false);
					_setting.doStartTag();
				
					if(_setting.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) throw Abort.newInstance(0);
				}
				finally {
					pageContext.reuse(_setting);
				}
			}
			pageContext.write("\r\n\t");
			
			// $cfif();
			{
				// requested directly: serve the image itself, otherwise emit it as encoded text
				if(Operator.compare(GetBaseTemplatePath.call(pageContext),GetCurrentTemplatePath.call(pageContext))==0) {
					pageContext.write("\t\r\n\r\n\t\t");
					// $cfapplication();
					{
				
						railo.runtime.tag.Application _application=(railo.runtime.tag.Application) pageContext.use("railo.runtime.tag.Application");
						try {
							// Session and client management are off, so image requests create no
							// session or client state. The application timeout of
							// CreateTimeSpan(1,0,0,0) equals one day.
							_application.setName("__RAILO_STATIC_CONTENT");
							_application.setSessionmanagement(false);
							_application.setClientmanagement(false);
				
							_application.setApplicationtimeout(CreateTimeSpan.call(pageContext,1d,0d,0d,0d));
							_application.doStartTag();
				
							if(_application.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) throw Abort.newInstance(0);
						}
						finally {
							pageContext.reuse(_application);
						}
					}
					// The ETag assigned below includes its single quotes. A client's If-None-Match
					// must carry the same quotes to count as a match.
					pageContext.write("\r\n\t\t\t\t\r\n\t\t");
					// $assign();
					pageContext.us().set(keys[0],"'174A34472BFA21C1FDE981F63751B9B1'");
					pageContext.write("\r\n\t\t");
					// $assign();
					pageContext.us().set(keys[1],"image/gif");
					pageContext.write("\t\t\r\n\r\n\t\t");
					// $cfheader();
					{
				
						railo.runtime.tag.Header _header=(railo.runtime.tag.Header) pageContext.use("railo.runtime.tag.Header");
						try {
							_header.setName("Expires");
					
							// Expires lies 100 days past the current time.
							_header.setValue(GetHttpTimeString.call(pageContext,Caster.toDate(Operator.plusRef(Now.call(pageContext),ConstantsDouble._100),pageContext.getConfig().getTimeZone())));
							_header.doStartTag();
				
							if(_header.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) throw Abort.newInstance(0);
						}
						finally {
							pageContext.reuse(_header);
						}
					}
					pageContext.write("\r\n\t\t");
					// $cfheader();
					{
				
						railo.runtime.tag.Header _header=(railo.runtime.tag.Header) pageContext.use("railo.runtime.tag.Header");
						try {
							_header.setName("Cache-Control");
					
							// 100 days × 86400 seconds per day gives 8640000, matching the offset
							// used for Expires above.
							_header.setValue("max-age=8640000");
							_header.doStartTag();
				
							if(_header.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) throw Abort.newInstance(0);
						}
						finally {
							pageContext.reuse(_header);
						}
					}
					pageContext.write("\t\t\r\n\t\t");
					// $cfheader();
					{
				
						railo.runtime.tag.Header _header=(railo.runtime.tag.Header) pageContext.use("railo.runtime.tag.Header");
						try {
							_header.setName("ETag");
					
							// The ETag header carries the assigned string unchanged, quotes
							// included.
							_header.setValue(Caster.toString(pageContext.us().get(keys[0])));
							_header.doStartTag();
				
							if(_header.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) throw Abort.newInstance(0);
						}
						finally {
							pageContext.reuse(_header);
						}
					}
					pageContext.write("\r\n\r\n\t\t");
					// $cfif();
					{
						// An empty If-None-Match has length 0, which converts to false, so the
						// comparison after the && is skipped.
						if(Caster.toBooleanValue(Len.call(pageContext,Caster.toString(pageContext.cgiScope().get(keys[2]))))
				 && Operator.compare(pageContext.cgiScope().get(keys[2]),pageContext.us().get(keys[0]))==0) {
						
							pageContext.write("\r\n\r\n\t\t\t\r\n\t\t\t");
							// $cfheader();
							{
						
								railo.runtime.tag.Header _header=(railo.runtime.tag.Header) pageContext.use("railo.runtime.tag.Header");
								try {
									// 304 Not Modified lets the client keep its cached copy; the
									// reset and abort that follow keep the image bytes out of this
									// response.
									_header.setStatuscode(304d);
									_header.setStatustext("Not Modified");

									_header.doStartTag();
						
									if(_header.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) throw Abort.newInstance(0);
								}
								finally {
									pageContext.reuse(_header);
								}
							}
							pageContext.write("\r\n\t\t\t");
							// $cfcontent();
							{
								railo.runtime.tag.Content _content=(railo.runtime.tag.Content) pageContext.use("railo.runtime.tag.Content");
								try {
									_content.hasBody(false);
									// Reset drops all buffered output; with no variable set, no
									// body is sent with the 304.
									_content.setReset(true);
						
									_content.setType(Caster.toString(pageContext.us().get(keys[1])));
									_content.doStartTag();
						
									if(_content.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) throw Abort.newInstance(0);
								}
								finally {
									pageContext.reuse(_content);
								}
							}
							// $cfabort();
							{
								railo.runtime.tag.Abort _abort=(railo.runtime.tag.Abort) pageContext.use("railo.runtime.tag.Abort");
								try {
									// Stops here so the request never reaches the full image
									// response further down.
									_abort.doStartTag();
									
									if(_abort.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) throw Abort.newInstance(0);
								}
								finally {
									pageContext.reuse(_abort);
								}
							}
							pageContext.write("\r\n\t\t");
						}
					}
					
					pageContext.write("\r\n\r\n\t\t\r\n\t\t");
					// $cfcontent();
					{
						railo.runtime.tag.Content _content=(railo.runtime.tag.Content) pageContext.use("railo.runtime.tag.Content");
						try {
							_content.hasBody(false);
							// Discards buffered whitespace so the body consists only of the image
							// bytes.
							_content.setReset(true);
						
							_content.setType(Caster.toString(pageContext.us().get(keys[1])));
							// The captured base64 text is converted to binary with ToBinary and
							// sent with the MIME type assigned earlier.
							_content.setVariable(ToBinary.call(pageContext,pageContext.us().get(KeyConstants._CONTENT)));
							_content.doStartTag();
						
							if(_content.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) throw Abort.newInstance(0);
						}
						finally {
							pageContext.reuse(_content);
						}
					}
					// $cfabort();
					{
						railo.runtime.tag.Abort _abort=(railo.runtime.tag.Abort) pageContext.use("railo.runtime.tag.Abort");
						try {
							// Ends the request so the trailing whitespace write below cannot be
							// appended to the image.
							_abort.doStartTag();
							
							if(_abort.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) throw Abort.newInstance(0);
						}
						finally {
							pageContext.reuse(_abort);
						}
					}
					pageContext.write("\r\n\t");
				}
				else {
					pageContext.write("\r\n\r\n\t\t");
					// $cfcontent();
					{
						railo.runtime.tag.Content _content=(railo.runtime.tag.Content) pageContext.use("railo.runtime.tag.Content");
						try {
							_content.hasBody(false);
							// Clears the buffer so the included output is just the prefix and the
							// base64 text.
							_content.setReset(true);
							_content.doStartTag();
						
							if(_content.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) throw Abort.newInstance(0);
						}
						finally {
							pageContext.reuse(_content);
						}
					}
					// outputStart is paired with outputEnd in the finally, so the bracket closes
					// even if writing throws.
					pageContext.outputStart();
					try {
						pageContext.write("content:image/image/gif;base64,");
						// $echo();
						pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._CONTENT)));
					}
					finally {
						pageContext.outputEnd();
					}
					
					// $cfabort();
					{
						railo.runtime.tag.Abort _abort=(railo.runtime.tag.Abort) pageContext.use("railo.runtime.tag.Abort");
						try {
							// The abort ends the entire request, so the including page adds
							// nothing after this text.
							_abort.doStartTag();
							
							if(_abort.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) throw Abort.newInstance(0);
						}
						finally {
							pageContext.reuse(_abort);
						}
					}
					pageContext.write("\r\n\t");
				}
			}

	}

}
