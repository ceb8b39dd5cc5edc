/*
 * Serves one small GIF image whose bytes are held as base64 text inside the page. call first
 * captures that text into the variable content with a save-content tag, turns debug output off,
 * then branches on whether this page is the base template of the request. When it is, it joins a
 * static-content application, sets Expires, Cache-Control and ETag headers, and checks
 * If-None-Match. On a match it answers 304 with an empty body; otherwise it resets the output and
 * sends the decoded bytes as image/gif. When another page includes it, it resets the output,
 * writes a prefix and the raw base64 text, and aborts.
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

public final class arrow_active_gif_cfm868$cf extends Page {
	
	/**
	 * Interned lookup keys used by position: 0 is the ETag variable, 1 the MIME type variable, 2
	 * the CGI If-None-Match value. Reordering the array breaks every keys[n] lookup in call.
	 */
	private static railo.runtime.type.Collection.Key[] keys=new railo.runtime.type.Collection.Key[]{
		railo.runtime.type.KeyImpl.intern("ETAG"),railo.runtime.type.KeyImpl.intern("MIMETYPE"),railo.runtime.type.KeyImpl.intern("HTTP_IF_NONE_MATCH")
	};
	
	/**
	 * Binds the page to its source and gives it an empty function table, as the page defines no
	 * user-defined functions.
	 */
	public arrow_active_gif_cfm868$cf(PageSource source) {
		this.setPageSource(source);
		udfs=new railo.runtime.type.UDFProperties[0];
	}

	@Override
	public int getVersion() {
		return 4000401;
	}

	/**
	 * Both timestamps are literals in milliseconds, so they do not change when the page runs.
	 */
	@Override
	public long getSourceLastModified() {
		return 1362539147658l;
	}

	@Override
	public long getCompileTime() {
		return 1363128490572l;
	}

	@Override
	public void call(final railo.runtime.PageContext pageContext) 
			throws Throwable {
		// Every tag in call is borrowed from the page context's pool with use. A finally block
		// hands it back with reuse, even when its body or end tag throws.
		final railo.runtime.tag.SaveContent _saveContent=(railo.runtime.tag.SaveContent) pageContext.use("railo.runtime.tag.SaveContent");
		try {
			
			// $cfsavecontent();
			_saveContent.setVariable("content");
			{
				// doStartTag decides whether the body runs; on SKIP_BODY the base64 literal is
				// never written into the capture buffer.
				final int bodyState=_saveContent.doStartTag();
				if(bodyState!=javax.servlet.jsp.tagext.Tag.SKIP_BODY){
					// Redirects writes into a body buffer, so the literal below ends up in the
					// content variable instead of the response.
					pageContext.initBody(_saveContent,bodyState);
					try {
						// Repeats the write for as long as doAfterBody asks for another pass; each
						// pass writes the same literal.
						do {
						pageContext.write("R0lGODlhBAAHAIABAGZmZgAAACH5BAEAAAEALAAAAAAEAAcAAAIIRA4WaeyrVCgAOw==");
						} while(_saveContent.doAfterBody()==javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
						}
					catch (Throwable e){
						// A failure inside the body goes to the tag's doCatch instead of leaving
						// this block directly.
						_saveContent.doCatch(e);
					}finally{
						// The buffer is popped only when initBody pushed one, that is, unless the
						// body was included straight into the current output. Skipping the pop
						// would send later writes into the capture buffer.
						if(bodyState!=javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
							pageContext.popBody();
						_saveContent.doFinally();
					}
				}
			
				// SKIP_PAGE from an end tag stops the whole page by throwing an abort; the same
				// check follows every tag in call.
				if(_saveContent.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) throw Abort.newInstance(0);
			}
		}
		finally {
					pageContext.reuse(_saveContent);
				}
			
			
			
			// Whitespace literals like this one go into the response buffer; the content tags with
			// reset set later discard them before any image data is written.
			pageContext.write("\r\n\r\n\t");
			
			// $cfsetting();
			{
				railo.runtime.tag.Setting _setting=(railo.runtime.tag.Setting) pageContext.use("railo.runtime.tag.Setting");
				try {
					_setting.hasBody(false);
					// Debug output is switched off here, before either branch produces its result.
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
							// Joins a named application with session and client management off, so
							// serving the image sets up no session or client state. The timeout
							// CreateTimeSpan(1,0,0,0) is one day.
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
					// The ETag assigned next keeps its single quotes as part of the string. The
					// If-None-Match test below therefore matches only a client that sends it back
					// with the quotes included.
					pageContext.write("\r\n\t\t\t\t\r\n\t\t");
					// $assign();
					pageContext.us().set(keys[0],"'C5C16A98964B0A950D6487A85A1BD64D'");
					pageContext.write("\r\n\t\t");
					// $assign();
					pageContext.us().set(keys[1],"image/gif");
					pageContext.write("\t\t\r\n\r\n\t\t");
					// $cfheader();
					{
				
						railo.runtime.tag.Header _header=(railo.runtime.tag.Header) pageContext.use("railo.runtime.tag.Header");
						try {
							_header.setName("Expires");
					
							// Expires is the current time plus 100 days.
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
					
							// 8640000 seconds is 100 × 86400, the same 100 days as the Expires
							// header, so the two caching headers agree.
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
					
							// Sends the stored ETag string exactly as it was assigned, quotes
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
						// Len short-circuits the test: an empty If-None-Match has length 0, which
						// is false, so the comparison with the stored ETag is never made.
						if(Caster.toBooleanValue(Len.call(pageContext,Caster.toString(pageContext.cgiScope().get(keys[2]))))
				 && Operator.compare(pageContext.cgiScope().get(keys[2]),pageContext.us().get(keys[0]))==0) {
						
							pageContext.write("\r\n\r\n\t\t\t\r\n\t\t\t");
							// $cfheader();
							{
						
								railo.runtime.tag.Header _header=(railo.runtime.tag.Header) pageContext.use("railo.runtime.tag.Header");
								try {
									// 304 tells the client its cached copy is still valid; the
									// content reset and the abort that follow keep the image bytes
									// out of this response.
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
									// Reset discards everything buffered so far, and with no
									// variable given the 304 carries no body.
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
									// Ends the request here; without it control would fall through
									// to the full image response below.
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
							// Clears the buffered whitespace so the response starts with the first
							// image byte.
							_content.setReset(true);
						
							_content.setType(Caster.toString(pageContext.us().get(keys[1])));
							
							// ToBinary decodes the base64 text captured at the start into the
							// bytes sent as the body. The type comes from the MIME variable
							// assigned above.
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
							// Stops the page, so the whitespace write after this block never runs
							// and nothing is appended to the image.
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
							// Resets buffered output so the result holds only the prefix and the
							// base64 text written next.
							_content.setReset(true);
							_content.doStartTag();
						
							if(_content.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) throw Abort.newInstance(0);
						}
						finally {
							pageContext.reuse(_content);
						}
					}
					// outputStart and outputEnd bracket the echoed text, and the finally runs
					// outputEnd even if a write throws.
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
							// Aborting stops the whole request, so nothing the including page
							// writes afterwards is added to this text.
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
