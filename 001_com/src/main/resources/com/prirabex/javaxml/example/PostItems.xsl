<?xml version="1.0" encoding="UTF-8"?>
<!-- Writes a serialized Collection as a plain item list in the format of Items.xml. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="xml" omit-xml-declaration="yes"/>
  <xsl:template match="/*">
    <items>
      <xsl:for-each select="item">
        <entry><xsl:value-of select="."/></entry>
      </xsl:for-each>
    </items>
  </xsl:template>
</xsl:stylesheet>
